/*
 * Binds the views of the activity_conversation layout under a LinearLayoutCompat root: a
 * compose-message view, the conversations RecyclerView, a toolbar, the visitor name text and a
 * VisitorPresenceView. inflate() creates the tree and calls bind(). bind() resolves each id under
 * the root in a fixed order and either constructs the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nordalix.conversations.R;
import com.nordalix.conversations.presentation.common.view.VisitorPresenceView;
import com.nordalix.conversations.presentation.inbox.conversation.view.ComposeMessageView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityConversationBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It comes from the view passed to bind(), cast to LinearLayoutCompat.
   */
  private final LinearLayoutCompat rootView;

  public final ComposeMessageView composeMessage;

  public final RecyclerView conversationsRecyclerView;

  public final MaterialToolbar toolbar;

  public final TextView visitorNameTextView;

  public final VisitorPresenceView visitorPresenceView;

  private ActivityConversationBinding(LinearLayoutCompat rootView,
      ComposeMessageView composeMessage,
      RecyclerView conversationsRecyclerView, MaterialToolbar toolbar,
      TextView visitorNameTextView, VisitorPresenceView visitorPresenceView) {
    this.rootView = rootView;
    this.composeMessage = composeMessage;
    this.conversationsRecyclerView = conversationsRecyclerView;
    this.toolbar = toolbar;
    this.visitorNameTextView = visitorNameTextView;
    this.visitorPresenceView = visitorPresenceView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityConversationBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityConversationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true, because addView does the
    // attaching next. A null parent together with true fails there.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityConversationBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.composeMessage;
      // Custom view types are cast directly. A layout that declares a different class under this
      // id throws ClassCastException rather than reporting a missing view.
      ComposeMessageView composeMessage = (ComposeMessageView) ViewBindings.findChildViewById(rootView, id);
      if (composeMessage == null) {
        break missingId;
      }

      id = R.id.conversationsRecyclerView;
      RecyclerView conversationsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (conversationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.visitorNameTextView;
      TextView visitorNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (visitorNameTextView == null) {
        break missingId;
      }

      id = R.id.visitorPresenceView;
      VisitorPresenceView visitorPresenceView = (VisitorPresenceView) ViewBindings.findChildViewById(rootView, id);
      if (visitorPresenceView == null) {
        break missingId;
      }

      return new ActivityConversationBinding((LinearLayoutCompat) rootView, composeMessage,
          conversationsRecyclerView, toolbar, visitorNameTextView, visitorPresenceView);
    }
    // Runs only after a break. If composeMessage and conversationsRecyclerView are found but
    // toolbar is not, id equals R.id.toolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
