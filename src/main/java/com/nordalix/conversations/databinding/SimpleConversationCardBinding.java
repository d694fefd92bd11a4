/*
 * Holds typed references to the views of the simple_conversation_card layout: a ConstraintLayout
 * root, four AppCompatTextViews and a VisitorPresenceView. The inflate overloads inflate the
 * layout detached, add it to the parent only when asked, and hand the root to bind. bind looks up
 * the five children in a fixed order. It either returns a holder with all of them or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.conversations.R;
import com.nordalix.conversations.presentation.common.view.VisitorPresenceView;

public final class SimpleConversationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bodyTextView;

  @NonNull
  public final AppCompatTextView conversationCompleteTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final VisitorPresenceView visitorPresenceView;

  private SimpleConversationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bodyTextView,
      @NonNull AppCompatTextView conversationCompleteTextView,
      @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView titleTextView,
      @NonNull VisitorPresenceView visitorPresenceView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.conversationCompleteTextView = conversationCompleteTextView;
    this.dateTextView = dateTextView;
    this.titleTextView = titleTextView;
    this.visitorPresenceView = visitorPresenceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleConversationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleConversationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the card's own ConstraintLayout root, which
    // bind needs because it casts its argument to that type.
    View root = inflater.inflate(R.layout.simple_conversation_card, parent, false);
    if (attachToParent) {
      // A null parent is allowed only when attachToParent is false; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleConversationCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of the id assignments, so only the first gap is reported. For
    // example, if both dateTextView and titleTextView are absent, id is still R.id.dateTextView
    // when the block is left, and that is the name in the message.
    missingId: {
      id = R.id.bodyTextView;
      AppCompatTextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.conversationCompleteTextView;
      AppCompatTextView conversationCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (conversationCompleteTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.visitorPresenceView;
      VisitorPresenceView visitorPresenceView = ViewBindings.findChildViewById(rootView, id);
      if (visitorPresenceView == null) {
        break missingId;
      }

      // The cast expects the bound view to be a ConstraintLayout. Passing another root type to
      // bind throws ClassCastException, but only after all five lookups succeed.
      return new SimpleConversationCardBinding((ConstraintLayout) rootView, bodyTextView,
          conversationCompleteTextView, dateTextView, titleTextView, visitorPresenceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
