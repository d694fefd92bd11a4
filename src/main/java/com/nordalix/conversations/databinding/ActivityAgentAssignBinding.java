/*
 * Holds typed references to the views of the activity_agent_assign layout: a RecyclerView, app
 * bar, progress bar, scroll view, and a nested SingleAgentViewBinding for the unassigned entry.
 * Both inflate overloads end in bind(). bind() looks each view up by id under the root and either
 * builds the binding or throws a NullPointerException naming the first missing id. The root is
 * cast to ConstraintLayout and returned by getRoot().
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nordalix.campui.library.CampAppBarLayout;
import com.nordalix.conversations.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAgentAssignBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView agentsRecyclerView;

  public final CampAppBarLayout appBarLayout;

  public final ProgressBar progressBar;

  public final NestedScrollView scrollView;

  /**
   * Wraps the view found under unassignedView, so its children are reached through this nested
   * binding rather than through a plain View.
   */
  public final SingleAgentViewBinding unassignedView;

  private ActivityAgentAssignBinding(ConstraintLayout rootView,
      RecyclerView agentsRecyclerView, CampAppBarLayout appBarLayout,
      ProgressBar progressBar, NestedScrollView scrollView,
      SingleAgentViewBinding unassignedView) {
    this.rootView = rootView;
    this.agentsRecyclerView = agentsRecyclerView;
    this.appBarLayout = appBarLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.unassignedView = unassignedView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAgentAssignBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without layout params from any
    // parent and is left unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityAgentAssignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout params, and any
    // requested attachment is done by addView below. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_agent_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAgentAssignBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agentsRecyclerView;
      RecyclerView agentsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (agentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      CampAppBarLayout appBarLayout = (CampAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.unassignedView;
      // Kept uncast because the view is handed to SingleAgentViewBinding.bind below instead.
      View unassignedView = ViewBindings.findChildViewById(rootView, id);
      if (unassignedView == null) {
        break missingId;
      }
      SingleAgentViewBinding binding_unassignedView = SingleAgentViewBinding.bind(unassignedView);

      return new ActivityAgentAssignBinding((ConstraintLayout) rootView, agentsRecyclerView,
          appBarLayout, progressBar, scrollView, binding_unassignedView);
    }
    // Reached only by a break. id then holds the first lookup that returned null, for example
    // R.id.progressBar when the first two views exist but the progress bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
