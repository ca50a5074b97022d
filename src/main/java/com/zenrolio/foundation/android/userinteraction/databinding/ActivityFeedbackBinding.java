/*
 * Checks the feedback layout's required views and hands them out as fields. bind looks each view
 * up in a fixed order: toolbar, quiz_container, then button. It stops at the first one that is
 * missing and throws with that view's resource name. Otherwise it wraps the root, cast to
 * LinearLayout, together with the three views.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.R;

/**
 * View references for the feedback screen: its toolbar, the container of the current stage and the
 * submit button.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout quizContainer;

  @NonNull
  public final Button submitButton;

  /**
   * Public, so callers may assemble a binding from views they already hold, without the checks in
   * bind.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout quizContainer, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.quizContainer = quizContainer;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so after a break the message names the first view that was
    // missing.
    int id;
    // Breaking out of the labelled block skips the return and falls through to the throw. For
    // example, with the toolbar present and quiz_container absent, id is R.id.quiz_container when
    // the throw runs.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.quiz_container;
      FrameLayout quizContainer = ViewBindings.findChildViewById(rootView, id);
      if (quizContainer == null) {
        break missingId;
      }

      // The submit button is the view whose id is button.
      id = R.id.button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root of any type other than LinearLayout
      // throws ClassCastException here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, toolbar, quizContainer, submitButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
