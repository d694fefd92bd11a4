/*
 * Holds typed references to the view_message_bubble_agent layout, including two nested bindings,
 * CaptureFormBinding and ViewQuestionMessageBinding, built from child views. inflate creates the
 * layout detached, attaches it only on request, and hands the root to bind. bind finds each child
 * by id and wraps the capture form and question views by calling the nested classes' bind on them.
 * It treats the FrameLayout root itself as backupView. The first missing id leads to a
 * NullPointerException naming it.
 */
package com.nordalix.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordalix.conversations.R;

public final class ViewMessageBubbleAgentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat agentMessage;

  @NonNull
  public final AppCompatTextView agentMessageText;

  @NonNull
  public final FrameLayout backupView;

  @NonNull
  public final CaptureFormBinding captureForm;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final ViewQuestionMessageBinding questionView;

  @NonNull
  public final LinearLayoutCompat subjectHeader;

  @NonNull
  public final AppCompatTextView subjectText;

  private ViewMessageBubbleAgentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat agentMessage, @NonNull AppCompatTextView agentMessageText,
      @NonNull FrameLayout backupView, @NonNull CaptureFormBinding captureForm,
      @NonNull AppCompatImageView iconImageView, @NonNull ViewQuestionMessageBinding questionView,
      @NonNull LinearLayoutCompat subjectHeader, @NonNull AppCompatTextView subjectText) {
    this.rootView = rootView;
    this.agentMessage = agentMessage;
    this.agentMessageText = agentMessageText;
    this.backupView = backupView;
    this.captureForm = captureForm;
    this.iconImageView = iconImageView;
    this.questionView = questionView;
    this.subjectHeader = subjectHeader;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageBubbleAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageBubbleAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the FrameLayout root that bind casts. parent may be
    // null when attachToParent is false.
    View root = inflater.inflate(R.layout.view_message_bubble_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageBubbleAgentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agentMessage;
      LinearLayoutCompat agentMessage = ViewBindings.findChildViewById(rootView, id);
      if (agentMessage == null) {
        break missingId;
      }

      id = R.id.agentMessageText;
      AppCompatTextView agentMessageText = ViewBindings.findChildViewById(rootView, id);
      if (agentMessageText == null) {
        break missingId;
      }

      // backupView is the root itself rather than a looked-up child, so it has no id check. This
      // cast follows the first two lookups, so a layout missing agentMessage reports that id
      // before a non-FrameLayout root would throw ClassCastException.
      FrameLayout backupView = (FrameLayout) rootView;

      id = R.id.captureForm;
      // Found as a plain View and checked only for presence; CaptureFormBinding.bind resolves its
      // own children on the next step.
      View captureForm = ViewBindings.findChildViewById(rootView, id);
      if (captureForm == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method, because the
      // missingId block only handles null lookups.
      CaptureFormBinding binding_captureForm = CaptureFormBinding.bind(captureForm);

      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.questionView;
      View questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }
      // Same pattern as the capture form: ViewQuestionMessageBinding binds the question view's
      // children, and the holder stores that binding rather than the raw view.
      ViewQuestionMessageBinding binding_questionView = ViewQuestionMessageBinding.bind(questionView);

      id = R.id.subjectHeader;
      LinearLayoutCompat subjectHeader = ViewBindings.findChildViewById(rootView, id);
      if (subjectHeader == null) {
        break missingId;
      }

      id = R.id.subjectText;
      AppCompatTextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      return new ViewMessageBubbleAgentBinding((FrameLayout) rootView, agentMessage,
          agentMessageText, backupView, binding_captureForm, iconImageView, binding_questionView,
          subjectHeader, subjectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
