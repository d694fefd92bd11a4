/*
 * Wraps the capture_form layout so callers reach its seven text views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, which finds each required child
 * by id in a fixed order, casts the root to LinearLayoutCompat and passes everything to the
 * private constructor. Callers can also call bind directly on a view that was inflated elsewhere.
 * The binding holds references to the live views and does not copy their state.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.conversations.R;

public final class CaptureFormBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView accountHeaderTextView;

  public final AppCompatTextView accountNameTextView;

  public final AppCompatTextView emailTextView;

  public final AppCompatTextView fullNameHeaderTextView;

  public final AppCompatTextView fullNameTextView;

  public final AppCompatTextView phoneHeaderTextView;

  public final AppCompatTextView phoneTextView;

  private CaptureFormBinding(LinearLayoutCompat rootView,
      AppCompatTextView accountHeaderTextView, AppCompatTextView accountNameTextView,
      AppCompatTextView emailTextView, AppCompatTextView fullNameHeaderTextView,
      AppCompatTextView fullNameTextView, AppCompatTextView phoneHeaderTextView,
      AppCompatTextView phoneTextView) {
    this.rootView = rootView;
    this.accountHeaderTextView = accountHeaderTextView;
    this.accountNameTextView = accountNameTextView;
    this.emailTextView = emailTextView;
    this.fullNameHeaderTextView = fullNameHeaderTextView;
    this.fullNameTextView = fullNameTextView;
    this.phoneHeaderTextView = phoneHeaderTextView;
    this.phoneTextView = phoneTextView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static CaptureFormBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static CaptureFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent. Passing parent still lets the inflater build layout params for the root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.capture_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CaptureFormBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.accountHeaderTextView;
      AppCompatTextView accountHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderTextView == null) {
        break missingId;
      }

      id = R.id.accountNameTextView;
      AppCompatTextView accountNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      AppCompatTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.fullNameHeaderTextView;
      AppCompatTextView fullNameHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameHeaderTextView == null) {
        break missingId;
      }

      id = R.id.fullNameTextView;
      AppCompatTextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.phoneHeaderTextView;
      AppCompatTextView phoneHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneHeaderTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      AppCompatTextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the layout root is a
      // LinearLayoutCompat; any other root type fails here with ClassCastException rather than as
      // a missing view.
      return new CaptureFormBinding((LinearLayoutCompat) rootView, accountHeaderTextView,
          accountNameTextView, emailTextView, fullNameHeaderTextView, fullNameTextView,
          phoneHeaderTextView, phoneTextView);
    }
    // Example: if the layout lacks emailTextView, id still holds R.id.emailTextView at the break,
    // and getResourceName turns it into a name of the form package:id/emailTextView. Only the
    // first missing view in the check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
