/*
 * Binds the view_message_bubble_visitor layout to typed fields, so callers can reach its icon,
 * subject header and text, and visitor message container and text without looking them up. Both
 * inflate overloads end in bind. bind resolves every child id under the root and builds the
 * binding only when all five are found; otherwise it throws, naming the first missing id. The
 * fields are set once in the private constructor, so a binding belongs to the one view tree it was
 * made from.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.nordalix.conversations.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewMessageBubbleVisitorBinding class wraps a view with `view_message_bubble_visitor.xml`
 * mapping the views
 * Having this class allows direct call to the view
 */

public final class ViewMessageBubbleVisitorBinding implements ViewBinding {
  /**
   * The inflated layout's root, cast to FrameLayout in bind; getRoot hands it to callers so they
   * can place it in a hierarchy.
   */
  private final FrameLayout rootView;

  public final AppCompatImageView iconImageView;

  public final LinearLayoutCompat subjectHeader;

  public final AppCompatTextView subjectText;

  public final LinearLayoutCompat visitorMessage;

  public final AppCompatTextView visitorMessageText;

  private ViewMessageBubbleVisitorBinding(FrameLayout rootView,
      AppCompatImageView iconImageView, LinearLayoutCompat subjectHeader,
      AppCompatTextView subjectText, LinearLayoutCompat visitorMessage,
      AppCompatTextView visitorMessageText) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.subjectHeader = subjectHeader;
    this.subjectText = subjectText;
    this.visitorMessage = visitorMessage;
    this.visitorMessageText = visitorMessageText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied and the view is left
   * unattached.
   */
  public static ViewMessageBubbleVisitorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMessageBubbleVisitorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params while still
    // returning the layout root itself. The root is then added by hand only when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_message_bubble_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMessageBubbleVisitorBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subjectHeader;
      LinearLayoutCompat subjectHeader = ViewBindings.findChildViewById(rootView, id);
      if (subjectHeader == null) {
        break missingId;
      }

      id = R.id.subjectText;
      AppCompatTextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.visitorMessage;
      LinearLayoutCompat visitorMessage = ViewBindings.findChildViewById(rootView, id);
      if (visitorMessage == null) {
        break missingId;
      }

      id = R.id.visitorMessageText;
      AppCompatTextView visitorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (visitorMessageText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ViewMessageBubbleVisitorBinding((FrameLayout) rootView, iconImageView,
          subjectHeader, subjectText, visitorMessage, visitorMessageText);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, a
    // missing subjectText puts its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
