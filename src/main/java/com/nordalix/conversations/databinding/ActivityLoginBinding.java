/*
 * Wraps the activity_login layout, whose ConstraintLayout root holds a FragmentContainerView.
 * bind() checks only that one child id and throws a NullPointerException naming it if it is
 * absent. The root is exposed twice, through getRoot() and through the rootLayout field.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.nordalix.conversations.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView navHostFragment;

  /**
   * Same object as rootView, assigned from the cast root in bind() rather than found by id.
   */
  public final ConstraintLayout rootLayout;

  private ActivityLoginBinding(ConstraintLayout rootView,
      FragmentContainerView navHostFragment, ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.rootLayout = rootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. Attachment, when requested, goes through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    // The root view itself doubles as rootLayout.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityLoginBinding((ConstraintLayout) rootView, navHostFragment, rootLayout);
    }
    // Only nav_host_fragment can land here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
