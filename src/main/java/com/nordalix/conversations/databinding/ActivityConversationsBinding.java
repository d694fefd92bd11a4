/*
 * Provides typed access to the activity_conversations layout: a TabLayout, the app bar and a
 * ViewPager2 under a ConstraintLayout root. inflate() creates the tree and calls bind(). bind()
 * finds the three views by id in that order and throws a NullPointerException naming the first
 * missing id if any lookup returns null.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.nordalix.campui.library.CampAppBarLayout;
import com.nordalix.conversations.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityConversationsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TabLayout agentAssignmentTabLayout;

  public final CampAppBarLayout appBarLayout;

  public final ViewPager2 conversationsViewPager;

  private ActivityConversationsBinding(ConstraintLayout rootView,
      TabLayout agentAssignmentTabLayout, CampAppBarLayout appBarLayout,
      ViewPager2 conversationsViewPager) {
    this.rootView = rootView;
    this.agentAssignmentTabLayout = agentAssignmentTabLayout;
    this.appBarLayout = appBarLayout;
    this.conversationsViewPager = conversationsViewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityConversationsBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment, so XML layout params on the root are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivityConversationsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with a non-null parent only providing layout params. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityConversationsBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agentAssignmentTabLayout;
      TabLayout agentAssignmentTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (agentAssignmentTabLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      CampAppBarLayout appBarLayout = (CampAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.conversationsViewPager;
      ViewPager2 conversationsViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (conversationsViewPager == null) {
        break missingId;
      }

      // All three views were found. The root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ActivityConversationsBinding((ConstraintLayout) rootView,
          agentAssignmentTabLayout, appBarLayout, conversationsViewPager);
    }
    // Example: with the tab layout present and appBarLayout absent, id is R.id.appBarLayout here
    // and conversationsViewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
