/*
 * Binds item_visitor_message: a ConstraintLayout row with a message bubble bound by
 * ViewMessageBubbleVisitorBinding, two guidelines and an AvatarView. It has the same shape as the
 * agent row, but here the bubble is checked first and the avatar last. Both inflate overloads end
 * in bind.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.conversations.R;
import com.nordalix.conversations.presentation.AvatarView;

public final class ItemVisitorMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Nested binding; the bubble's own view is bubbleView.getRoot().
   */
  public final ViewMessageBubbleVisitorBinding bubbleView;

  public final Guideline leftGuideline;

  public final Guideline rightGuideline;

  public final AvatarView visitorAvatarImage;

  private ItemVisitorMessageBinding(ConstraintLayout rootView,
      ViewMessageBubbleVisitorBinding bubbleView, Guideline leftGuideline,
      Guideline rightGuideline, AvatarView visitorAvatarImage) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.visitorAvatarImage = visitorAvatarImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVisitorMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVisitorMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToRoot stays false. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_visitor_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVisitorMessageBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bubbleView;
      View bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }
      // The nested bind runs before any other lookup here. A missing child inside the bubble is
      // therefore reported even when the guidelines or the avatar are also missing.
      ViewMessageBubbleVisitorBinding binding_bubbleView = ViewMessageBubbleVisitorBinding.bind(bubbleView);

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.visitorAvatarImage;
      AvatarView visitorAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (visitorAvatarImage == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other type throws ClassCastException once
      // all four lookups pass.
      return new ItemVisitorMessageBinding((ConstraintLayout) rootView, binding_bubbleView,
          leftGuideline, rightGuideline, visitorAvatarImage);
    }
    // Example: a layout with a complete bubble but no guidelines and no avatar stops at
    // leftGuideline and names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
