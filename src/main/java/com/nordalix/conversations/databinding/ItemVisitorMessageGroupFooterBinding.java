/*
 * Holds typed references to the views of the item_visitor_message_group_footer layout: a
 * LinearLayoutCompat root, an ImageView and an AppCompatTextView. Either inflate overload creates
 * the layout, adds it to a parent only when asked, and passes the inflated root to bind. bind
 * finds each child by id and builds the holder, and it can also be called directly on a view
 * inflated elsewhere. A missing child makes bind throw a NullPointerException naming that id, so a
 * constructed holder has every field set.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.conversations.R;

public final class ItemVisitorMessageGroupFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView messageTypeImageView;

  @NonNull
  public final AppCompatTextView statusText;

  private ItemVisitorMessageGroupFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView messageTypeImageView, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.messageTypeImageView = messageTypeImageView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorMessageGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorMessageGroupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated layout root rather than the parent.
    // The parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_visitor_message_group_footer, parent, false);
    if (attachToParent) {
      // Adding the view here keeps root pointing at the layout's own root. If attachToParent is
      // true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorMessageGroupFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.messageTypeImageView;
      ImageView messageTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeImageView == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemVisitorMessageGroupFooterBinding((LinearLayoutCompat) rootView, messageTypeImageView, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
