/*
 * Holds typed references to the controls of the view_compose_message layout: an icon button, an
 * edit text, a dropdown and an error text view. The layout is inflated directly into a required
 * parent, and that parent is then bound and kept as the root, so getRoot returns the caller's
 * container. bind resolves the four controls by id in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.campui.library.CampButtonDropdown;
import com.nordalix.campui.library.CampIconButton;
import com.nordalix.conversations.R;

import java.util.Objects;

public final class ViewComposeMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CampIconButton actionButton;

  @NonNull
  public final AppCompatEditText messageEditText;

  @NonNull
  public final CampButtonDropdown messageTypeDropdown;

  @NonNull
  public final AppCompatTextView replyErrorTextView;

  private ViewComposeMessageBinding(@NonNull View rootView, @NonNull CampIconButton actionButton,
      @NonNull AppCompatEditText messageEditText,
      @NonNull CampButtonDropdown messageTypeDropdown,
      @NonNull AppCompatTextView replyErrorTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageEditText = messageEditText;
    this.messageTypeDropdown = messageTypeDropdown;
    this.replyErrorTextView = replyErrorTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null container with a NullPointerException before inflation, because the binding's
    // root is this container.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, the two-argument inflate adds the layout's views to parent.
    inflater.inflate(R.layout.view_compose_message, parent);
    // Binding parent means the lookups search the container the controls were just added to, and
    // getRoot returns that container.
    return bind(parent);
  }

  @NonNull
  public static ViewComposeMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionButton;
      CampIconButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      AppCompatEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messageTypeDropdown;
      CampButtonDropdown messageTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeDropdown == null) {
        break missingId;
      }

      id = R.id.replyErrorTextView;
      AppCompatTextView replyErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyErrorTextView == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the container may be any View subclass.
      return new ViewComposeMessageBinding(rootView, actionButton, messageEditText,
          messageTypeDropdown, replyErrorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
