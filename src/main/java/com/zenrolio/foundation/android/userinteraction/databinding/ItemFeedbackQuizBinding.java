/*
 * Wraps a layout whose root is itself a RadioButtonRedist. bind does no child lookups and only
 * null-checks and casts the root.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import b2.a_2;

import com.zenrolio.foundation.android.userinteraction.component.RadioButtonRedist;

public final class ItemFeedbackQuizBinding implements a_2 {
  @NonNull
  public final RadioButtonRedist rootView;

  public ItemFeedbackQuizBinding(@NonNull RadioButtonRedist rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemFeedbackQuizBinding bind(@NonNull View rootView) {
    // Null fails here with message "rootView", and a root of any other type fails with
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFeedbackQuizBinding((RadioButtonRedist) rootView);
  }
}
