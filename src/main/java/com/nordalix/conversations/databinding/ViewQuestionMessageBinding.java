/*
 * Binds the view_question_message layout to three typed text views (a field title, the question
 * and its response) held under a LinearLayoutCompat root. The inflate overloads delegate to bind.
 * bind looks up the three ids in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.nordalix.conversations.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewQuestionMessageBinding class wraps a view with `view_question_message.xml`
 * mapping the views
 * Having this class allows direct call to the view
 */

public final class ViewQuestionMessageBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView fieldTitleTextView;

  public final AppCompatTextView questionResponseTextView;

  public final AppCompatTextView questionTextView;

  private ViewQuestionMessageBinding(LinearLayoutCompat rootView,
      AppCompatTextView fieldTitleTextView,
      AppCompatTextView questionResponseTextView,
      AppCompatTextView questionTextView) {
    this.rootView = rootView;
    this.fieldTitleTextView = fieldTitleTextView;
    this.questionResponseTextView = questionResponseTextView;
    this.questionTextView = questionTextView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ViewQuestionMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewQuestionMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. The root is added to parent afterwards only
    // when asked, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_question_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewQuestionMessageBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing;
      // fieldTitleTextView is checked first.
      id = R.id.fieldTitleTextView;
      AppCompatTextView fieldTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitleTextView == null) {
        break missingId;
      }

      id = R.id.questionResponseTextView;
      AppCompatTextView questionResponseTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionResponseTextView == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      AppCompatTextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the cast requires the layout root to be a
      // LinearLayoutCompat.
      return new ViewQuestionMessageBinding((LinearLayoutCompat) rootView, fieldTitleTextView,
          questionResponseTextView, questionTextView);
    }
    // id is the one whose lookup returned null, turned into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
