/*
 * Holds typed references to the AppCompatTextView and AppCompatRadioButton of the view_filter_item
 * layout. inflate places the layout inside a required parent and binds that parent, so the parent
 * becomes the root. bind checks fieldBodyText first, then radioButton, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.conversations.R;

import java.util.Objects;

public final class ViewFilterItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView fieldBodyText;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private ViewFilterItemBinding(@NonNull View rootView, @NonNull AppCompatTextView fieldBodyText,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.fieldBodyText = fieldBodyText;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with the message parent before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_filter_item, parent);
    // Binding parent means getRoot returns the caller's container, and both lookups search within
    // it.
    return bind(parent);
  }

  @NonNull
  public static ViewFilterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fieldBodyText;
      AppCompatTextView fieldBodyText = ViewBindings.findChildViewById(rootView, id);
      if (fieldBodyText == null) {
        break missingId;
      }

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so any container type is accepted without a cast.
      return new ViewFilterItemBinding(rootView, fieldBodyText, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
