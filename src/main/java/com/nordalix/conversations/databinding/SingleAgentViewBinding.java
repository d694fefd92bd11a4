/*
 * Holds typed references to the views of the single_agent_view layout: a ConstraintLayout root
 * with an AvatarView, two AppCompatTextViews, an AppCompatImageView and a divider. inflate creates
 * the layout without attaching it, adds it to the parent only on request, then delegates to bind.
 * bind resolves each child by id in declaration order. It throws a NullPointerException with the
 * resource name of the first missing child, so a constructed instance has every field set.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.conversations.R;
import com.nordalix.conversations.presentation.AvatarView;

public final class SingleAgentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView agentAvatarView;

  @NonNull
  public final AppCompatTextView agentNameStatus;

  @NonNull
  public final AppCompatTextView agentNameTextView;

  @NonNull
  public final AppCompatImageView checkImageView;

  @NonNull
  public final View divider;

  private SingleAgentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView agentAvatarView, @NonNull AppCompatTextView agentNameStatus,
      @NonNull AppCompatTextView agentNameTextView, @NonNull AppCompatImageView checkImageView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.agentAvatarView = agentAvatarView;
    this.agentNameStatus = agentNameStatus;
    this.agentNameTextView = agentNameTextView;
    this.checkImageView = checkImageView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAgentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAgentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own ConstraintLayout root because attachToRoot is false. The parent
    // only contributes layout parameters and may be null.
    View root = inflater.inflate(R.layout.single_agent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAgentViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agentAvatarView;
      // findChildViewById is generic, so the found view is cast to the local variable's type. A
      // view with this id but a different class throws ClassCastException instead of breaking out.
      AvatarView agentAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (agentAvatarView == null) {
        break missingId;
      }

      id = R.id.agentNameStatus;
      AppCompatTextView agentNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (agentNameStatus == null) {
        break missingId;
      }

      id = R.id.agentNameTextView;
      AppCompatTextView agentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentNameTextView == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      AppCompatImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so a view of any class with this id satisfies the lookup;
      // only its absence is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new SingleAgentViewBinding((ConstraintLayout) rootView, agentAvatarView,
          agentNameStatus, agentNameTextView, checkImageView, divider);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
