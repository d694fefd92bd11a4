/*
 * Binds item_agent_message_group_footer, a LinearLayoutCompat row with a message-type image and a
 * status text, to typed fields. inflate creates the row and delegates to bind, which requires both
 * children and casts the root.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.conversations.R;

public final class ItemAgentMessageGroupFooterBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the platform ImageView rather than an AppCompat subclass, so callers get only
   * ImageView methods without a cast.
   */
  public final ImageView messageTypeImageView;

  public final AppCompatTextView statusText;

  private ItemAgentMessageGroupFooterBinding(LinearLayoutCompat rootView,
      ImageView messageTypeImageView, AppCompatTextView statusText) {
    this.rootView = rootView;
    this.messageTypeImageView = messageTypeImageView;
    this.statusText = statusText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ItemAgentMessageGroupFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAgentMessageGroupFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row itself is returned. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_agent_message_group_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAgentMessageGroupFooterBinding bind(View rootView) {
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

      // Reached only when both children exist. The LinearLayoutCompat cast throws
      // ClassCastException for any other root type.
      return new ItemAgentMessageGroupFooterBinding((LinearLayoutCompat) rootView,
          messageTypeImageView, statusText);
    }
    // messageTypeImageView is checked first, so when both views are absent the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
