/*
 * Binds item_agent_message, a ConstraintLayout row holding an AvatarView, two guidelines and a
 * message bubble. The bubble's own layout is bound by ViewMessageBubbleAgentBinding. bind checks
 * the avatar first, then binds the bubble as a nested binding, and only after that checks the
 * guidelines. Both inflate overloads end in bind.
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

public final class ItemAgentMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AvatarView agentAvatarImage;

  /**
   * Nested binding; the bubble's own view is bubbleView.getRoot().
   */
  public final ViewMessageBubbleAgentBinding bubbleView;

  public final Guideline leftGuideline;

  public final Guideline rightGuideline;

  private ItemAgentMessageBinding(ConstraintLayout rootView,
      AvatarView agentAvatarImage, ViewMessageBubbleAgentBinding bubbleView,
      Guideline leftGuideline, Guideline rightGuideline) {
    this.rootView = rootView;
    this.agentAvatarImage = agentAvatarImage;
    this.bubbleView = bubbleView;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAgentMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAgentMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can derive the row's layout params; attachToRoot stays
    // false. attachToParent true adds the row at once and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_agent_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAgentMessageBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agentAvatarImage;
      AvatarView agentAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (agentAvatarImage == null) {
        break missingId;
      }

      id = R.id.bubbleView;
      View bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }
      // A missing child inside the bubble layout throws from ViewMessageBubbleAgentBinding.bind
      // with that child's id. That happens before leftGuideline and rightGuideline are checked
      // here.
      ViewMessageBubbleAgentBinding binding_bubbleView = ViewMessageBubbleAgentBinding.bind(bubbleView);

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

      // The root cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException after all the lookups have passed.
      return new ItemAgentMessageBinding((ConstraintLayout) rootView, agentAvatarImage,
          binding_bubbleView, leftGuideline, rightGuideline);
    }
    // id is one of agentAvatarImage, bubbleView, leftGuideline or rightGuideline. For example, a
    // layout missing both guidelines reports leftGuideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
