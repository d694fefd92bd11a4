/*
 * Binds item_spinner, a layout made of one AppCompatTextView, and exposes it only through
 * getRoot() because there are no child fields.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.nordalix.conversations.R;

public final class ItemSpinnerBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  private ItemSpinnerBinding(AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static ItemSpinnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSpinnerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root fails here with an explicit message. A root that is not an AppCompatTextView fails
   * at the cast with ClassCastException, the only other way bind can fail.
   */
  public static ItemSpinnerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpinnerBinding((AppCompatTextView) rootView);
  }
}
