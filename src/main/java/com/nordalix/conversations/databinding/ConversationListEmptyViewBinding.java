/*
 * Binds the conversation_list_empty_view layout, a ConstraintLayout holding an image and a text
 * view, to typed fields. inflate builds the hierarchy and delegates to bind.
 * FragmentConversationListBinding also calls bind directly on the view it finds under emptyView,
 * so this class serves as a nested binding too.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.conversations.R;

public final class ConversationListEmptyViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView conversationImage;

  public final AppCompatTextView noConversationTextView;

  private ConversationListEmptyViewBinding(ConstraintLayout rootView,
      AppCompatImageView conversationImage,
      AppCompatTextView noConversationTextView) {
    this.rootView = rootView;
    this.conversationImage = conversationImage;
    this.noConversationTextView = noConversationTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConversationListEmptyViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so it can build layout params; attachToRoot stays false. When
   * attachToParent is true, parent must be non-null.
   */
  public static ConversationListEmptyViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConversationListEmptyViewBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.conversationImage;
      AppCompatImageView conversationImage = ViewBindings.findChildViewById(rootView, id);
      if (conversationImage == null) {
        break missingId;
      }

      id = R.id.noConversationTextView;
      AppCompatTextView noConversationTextView = ViewBindings.findChildViewById(rootView, id);
      if (noConversationTextView == null) {
        break missingId;
      }

      // bind must receive the layout's ConstraintLayout root. When an enclosing binding calls it,
      // that root is the view found under R.id.emptyView.
      return new ConversationListEmptyViewBinding((ConstraintLayout) rootView, conversationImage,
          noConversationTextView);
    }
    // id holds whichever lookup failed. When both views are absent it names conversationImage,
    // because that one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
