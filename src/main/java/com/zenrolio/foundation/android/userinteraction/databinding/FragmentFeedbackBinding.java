/*
 * Binds the feedback fragment layout. bind requires four children, checked in order: issues,
 * title, issue_view, user_feedback. It casts the root to ConstraintLayout, looks up six more
 * children that may be absent, and passes all of them to the constructor. The constructor stores
 * each reference into a public final field, and getRoot returns the root layout.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.issues, not from an id named after the field.
   */
  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView issueTextTextView;

  /**
   * Filled from R.id.user_feedback.
   */
  @NonNull
  public final EditText ticketView;

  /**
   * Null when the layout has no R.id.text_container, and the five fields below are likewise null
   * when their ids are missing.
   */
  @Nullable
  public final View ticketContainer;

  @Nullable
  public final ScrollView sendToZendeskScrollView;

  @Nullable
  public final TextView zendeskTitleTextView;

  @Nullable
  public final TextView zendeskEmailTextView;

  @Nullable
  public final EditText zendeskEmailInput;

  @Nullable
  public final EditText zendeskMessageInput;

  public FragmentFeedbackBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView questionsRecyclerView,
      @NonNull TextView titleTextView, @NonNull TextView issueTextTextView, @NonNull EditText ticketView,
      @Nullable View ticketContainer, @Nullable ScrollView sendToZendeskScrollView,
      @Nullable TextView zendeskTitleTextView, @Nullable TextView zendeskEmailTextView,
      @Nullable EditText zendeskEmailInput, @Nullable EditText zendeskMessageInput) {
    this.rootView = root;
    this.questionsRecyclerView = questionsRecyclerView;
    this.titleTextView = titleTextView;
    this.issueTextTextView = issueTextTextView;
    this.ticketView = ticketView;
    this.ticketContainer = ticketContainer;
    this.sendToZendeskScrollView = sendToZendeskScrollView;
    this.zendeskTitleTextView = zendeskTitleTextView;
    this.zendeskEmailTextView = zendeskEmailTextView;
    this.zendeskEmailInput = zendeskEmailInput;
    this.zendeskMessageInput = zendeskMessageInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.issues;
      RecyclerView issues = ViewBindings.findChildViewById(rootView, id);
      if (issues == null) {
        break missingId;
      }

      // The cast sits between the issues and title checks. A root that is not a ConstraintLayout
      // therefore throws ClassCastException after issues is found, even if title or a later
      // required id is missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.issue_view;
      TextView issueView = ViewBindings.findChildViewById(rootView, id);
      if (issueView == null) {
        break missingId;
      }

      id = R.id.user_feedback;
      EditText userFeedback = ViewBindings.findChildViewById(rootView, id);
      if (userFeedback == null) {
        break missingId;
      }

      // The ticket container and the Zendesk form are optional: a layout without them leaves
      // these fields null.
      return new FragmentFeedbackBinding(rootLayout, issues, title, issueView, userFeedback,
          ViewBindings.findChildViewById(rootView, R.id.text_container),
          ViewBindings.findChildViewById(rootView, R.id.zendesk_container),
          ViewBindings.findChildViewById(rootView, R.id.email_title),
          ViewBindings.findChildViewById(rootView, R.id.email_subtitle),
          ViewBindings.findChildViewById(rootView, R.id.user_email),
          ViewBindings.findChildViewById(rootView, R.id.zendesk_feedback));
    }
    // For example, with issue_view absent, id still holds R.id.issue_view, and the message ends
    // with that id's resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
