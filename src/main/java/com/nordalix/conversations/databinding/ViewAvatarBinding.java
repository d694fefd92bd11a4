/*
 * Holds typed references to the eight child views of the view_avatar layout, whose binding root is
 * the caller's container rather than a view of its own. inflate inflates the layout straight into
 * a required parent and then binds that parent, so getRoot returns the container the caller
 * supplied. bind finds each child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. No overload inflates without a parent.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.campui.library.CampAvatarIconView;
import com.nordalix.conversations.R;

import java.util.Objects;

public final class ViewAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView agentAvailable;

  @NonNull
  public final ImageView agentUnavailable;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final ImageView backupCircleView;

  @NonNull
  public final FrameLayout backupView;

  @NonNull
  public final AppCompatImageView blankAvatar;

  @NonNull
  public final CampAvatarIconView defaultView;

  @NonNull
  public final AppCompatTextView initialText;

  private ViewAvatarBinding(@NonNull View rootView, @NonNull ImageView agentAvailable,
      @NonNull ImageView agentUnavailable, @NonNull AppCompatImageView avatarImage,
      @NonNull ImageView backupCircleView, @NonNull FrameLayout backupView,
      @NonNull AppCompatImageView blankAvatar, @NonNull CampAvatarIconView defaultView,
      @NonNull AppCompatTextView initialText) {
    this.rootView = rootView;
    this.agentAvailable = agentAvailable;
    this.agentUnavailable = agentUnavailable;
    this.avatarImage = avatarImage;
    this.backupCircleView = backupCircleView;
    this.backupView = backupView;
    this.blankAvatar = blankAvatar;
    this.defaultView = defaultView;
    this.initialText = initialText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent, before any inflation, when
    // no container is given.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the layout's views end up inside
    // parent.
    inflater.inflate(R.layout.view_avatar, parent);
    // bind receives parent, not a separate layout root. Every lookup therefore searches the
    // container, and the binding's root is that container.
    return bind(parent);
  }

  @NonNull
  public static ViewAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agent_available;
      ImageView agentAvailable = ViewBindings.findChildViewById(rootView, id);
      if (agentAvailable == null) {
        break missingId;
      }

      id = R.id.agent_unavailable;
      ImageView agentUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (agentUnavailable == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.backup_circle_view;
      ImageView backupCircleView = ViewBindings.findChildViewById(rootView, id);
      if (backupCircleView == null) {
        break missingId;
      }

      id = R.id.backupView;
      FrameLayout backupView = ViewBindings.findChildViewById(rootView, id);
      if (backupView == null) {
        break missingId;
      }

      id = R.id.blankAvatar;
      AppCompatImageView blankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (blankAvatar == null) {
        break missingId;
      }

      id = R.id.defaultView;
      CampAvatarIconView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.initialText;
      AppCompatTextView initialText = ViewBindings.findChildViewById(rootView, id);
      if (initialText == null) {
        break missingId;
      }

      // rootView is stored uncast as View, so any container type is accepted. This differs from
      // the bindings that inflate detached and cast their root.
      return new ViewAvatarBinding(rootView, agentAvailable, agentUnavailable, avatarImage,
          backupCircleView, backupView, blankAvatar, defaultView, initialText);
    }
    // id still holds the value of the lookup that failed. For example, if backupView is missing
    // while the four earlier views exist, the message names the backupView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
