/*
 * Holds typed references to the view_avatar_status layout: a FrameLayout root, which is also
 * exposed as avatarFrame, and the AvatarView inside it. inflate creates the layout detached,
 * attaches it only when asked, and passes the root to bind. bind requires the avatar_view child
 * and throws a NullPointerException naming it when it is absent.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.conversations.R;
import com.nordalix.conversations.presentation.AvatarView;

public final class ViewAvatarStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final AvatarView avatarView;

  private ViewAvatarStatusBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout avatarFrame,
      @NonNull AvatarView avatarView) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.avatarView = avatarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_avatar_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatarStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // avatarFrame is the root itself, cast rather than looked up, so it needs no id check. A
      // root that is not a FrameLayout throws ClassCastException here, before any lookup.
      FrameLayout avatarFrame = (FrameLayout) rootView;

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // rootView and avatarFrame refer to the same object.
      return new ViewAvatarStatusBinding((FrameLayout) rootView, avatarFrame, avatarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
