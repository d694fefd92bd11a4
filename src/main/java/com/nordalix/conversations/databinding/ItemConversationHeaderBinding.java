/*
 * Binds item_conversation_header, whose whole layout is a single AppCompatTextView, so bind needs
 * no child lookups.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.nordalix.conversations.R;

public final class ItemConversationHeaderBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView headerMessageText;

  private ItemConversationHeaderBinding(AppCompatTextView rootView,
      AppCompatTextView headerMessageText) {
    this.rootView = rootView;
    this.headerMessageText = headerMessageText;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static ItemConversationHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemConversationHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the lookup-based bind methods, this one rejects a null root at once with a
   * NullPointerException whose message is rootView.
   */
  public static ItemConversationHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text view is the root itself, so headerMessageText and getRoot() return the same object.
    // There is no missing-view case; the only other failure is a ClassCastException for another
    // root type.
    AppCompatTextView headerMessageText = (AppCompatTextView) rootView;

    return new ItemConversationHeaderBinding((AppCompatTextView) rootView, headerMessageText);
  }
}
