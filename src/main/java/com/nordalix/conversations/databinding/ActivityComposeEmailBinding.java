/*
 * Gives typed access to the views of the activity_compose_email layout: app bar, subject and body
 * edit texts, recipient title and email text views, a divider and two guidelines. inflate() builds
 * the view tree and delegates to bind(). bind() looks each id up under the root in a fixed order
 * and returns a binding only when all eight are found. Otherwise it throws a NullPointerException
 * naming the first missing id. getRoot() returns the root as a ConstraintLayout.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.nordalix.campui.library.CampAppBarLayout;
import com.nordalix.conversations.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityComposeEmailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CampAppBarLayout appBarLayout;

  public final AppCompatEditText bodyEditText;

  /**
   * Typed only as View, so bind() does no cast for it.
   */
  public final View divider;

  /**
   * Guidelines are bound too, so a layout lacking either one fails bind() like any other missing
   * view.
   */
  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final AppCompatTextView recipientEmail;

  public final AppCompatTextView recipientTitle;

  public final AppCompatEditText subjectEditText;

  private ActivityComposeEmailBinding(ConstraintLayout rootView,
      CampAppBarLayout appBarLayout, AppCompatEditText bodyEditText,
      View divider, Guideline guidelineEnd, Guideline guidelineStart,
      AppCompatTextView recipientEmail, AppCompatTextView recipientTitle,
      AppCompatEditText subjectEditText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bodyEditText = bodyEditText;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.recipientEmail = recipientEmail;
    this.recipientTitle = recipientTitle;
    this.subjectEditText = subjectEditText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityComposeEmailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root's XML layout params unused.
    return inflate(inflater, null, false);
  }

  public static ActivityComposeEmailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // addView below performs the attach. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_compose_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityComposeEmailBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      CampAppBarLayout appBarLayout = (CampAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bodyEditText;
      AppCompatEditText bodyEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (bodyEditText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.recipientEmail;
      AppCompatTextView recipientEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientEmail == null) {
        break missingId;
      }

      id = R.id.recipientTitle;
      AppCompatTextView recipientTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientTitle == null) {
        break missingId;
      }

      id = R.id.subjectEditText;
      AppCompatEditText subjectEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (subjectEditText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      // The typed child casts above behave the same way for their own classes.
      return new ActivityComposeEmailBinding((ConstraintLayout) rootView, appBarLayout, bodyEditText,
          divider, guidelineEnd, guidelineStart, recipientEmail, recipientTitle, subjectEditText);
    }
    // Only reached via break, with id still holding the failing lookup. For example, if the first
    // three views exist and guidelineEnd does not, id is R.id.guidelineEnd and the later views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
