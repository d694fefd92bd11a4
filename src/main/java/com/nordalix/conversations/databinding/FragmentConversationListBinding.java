/*
 * Binds the fragment_conversation_list layout: a ConstraintLayout root with a RecyclerView, a
 * nested empty-state layout, an initial-load container and a progress bar. bind finds each child
 * in order. For the empty state it wraps the found view in a ConversationListEmptyViewBinding, so
 * the image and text are reached through emptyView. Both inflate overloads end in bind.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.conversations.R;

public final class FragmentConversationListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView conversationRecyclerView;

  /**
   * Holds a nested binding rather than a raw view; the included layout's root is
   * emptyView.getRoot().
   */
  public final ConversationListEmptyViewBinding emptyView;

  public final LinearLayoutCompat initialLoadView;

  public final ProgressBar syncProgressBar;

  private FragmentConversationListBinding(ConstraintLayout rootView,
      RecyclerView conversationRecyclerView,
      ConversationListEmptyViewBinding emptyView,
      LinearLayoutCompat initialLoadView, ProgressBar syncProgressBar) {
    this.rootView = rootView;
    this.conversationRecyclerView = conversationRecyclerView;
    this.emptyView = emptyView;
    this.initialLoadView = initialLoadView;
    this.syncProgressBar = syncProgressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentConversationListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentConversationListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentConversationListBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.conversationRecyclerView;
      RecyclerView conversationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conversationRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Looked up as a plain View, because the nested bind does its own cast to the root type it
      // needs.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before initialLoadView and syncProgressBar are checked. A missing child inside the
      // empty-state layout therefore throws from the nested bind, naming that child's id, even
      // when a later view here is also missing.
      ConversationListEmptyViewBinding binding_emptyView = ConversationListEmptyViewBinding.bind(emptyView);

      id = R.id.initialLoadView;
      LinearLayoutCompat initialLoadView = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadView == null) {
        break missingId;
      }

      id = R.id.syncProgressBar;
      ProgressBar syncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (syncProgressBar == null) {
        break missingId;
      }

      return new FragmentConversationListBinding((ConstraintLayout) rootView,
          conversationRecyclerView, binding_emptyView, initialLoadView, syncProgressBar);
    }
    // Only ids checked in this method reach this point. A failure inside the empty view is thrown
    // by ConversationListEmptyViewBinding.bind instead, with its own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
