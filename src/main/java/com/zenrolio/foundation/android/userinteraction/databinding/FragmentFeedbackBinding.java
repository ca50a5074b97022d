package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.userinteraction.R;

/**
 * Binds the feedback fragment layout: the issue list, the title and the feedback input.
 */
public final class FragmentFeedbackBinding implements a_2 {
  @NonNull
  public final RecyclerView issues;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText userFeedback;

  public FragmentFeedbackBinding(@NonNull RecyclerView issues, @NonNull TextView title,
      @NonNull EditText userFeedback) {
    this.issues = issues;
    this.title = title;
    this.userFeedback = userFeedback;
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.issues;
      RecyclerView issues = b_2.a(id, rootView);
      if (issues == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The root cast sits between lookups. A missing issues id throws NullPointerException first,
      // but a wrong root type is reported before a missing title or user_feedback.
      id = R.id.title;
      TextView title = b_2.a(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_feedback;
      EditText userFeedback = b_2.a(id, rootView);
      if (userFeedback == null) {
        break missingId;
      }

      // The root is type-checked but not kept in the binding.
      return new FragmentFeedbackBinding(issues, title, userFeedback);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
