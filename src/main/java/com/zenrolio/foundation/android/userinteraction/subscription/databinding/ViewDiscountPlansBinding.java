/*
 * Holds typed references to the views of a discount-plans layout: three DiscountPlanButton
 * choices, a notice text inside a container, a second notice text and a TrialText. The static bind
 * method looks up each view by its R.id under a given root, in a fixed order, and builds the
 * binding only once all seven are found. If any is missing it throws, naming the first id that
 * failed. The fields are final and set once by the constructor, so a binding does not change after
 * bind returns.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlanButton;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

public final class ViewDiscountPlansBinding implements a_2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final DiscountPlanButton firstButton;

  @NonNull
  public final TextView notice;

  @NonNull
  public final FrameLayout noticeContainer;

  @NonNull
  public final TextView noticeForever;

  @NonNull
  public final DiscountPlanButton secondButton;

  @NonNull
  public final DiscountPlanButton thirdButton;

  @NonNull
  public final TrialText trial;

  public ViewDiscountPlansBinding(@NonNull View rootView, @NonNull DiscountPlanButton firstButton,
      @NonNull TextView notice, @NonNull FrameLayout noticeContainer,
      @NonNull TextView noticeForever, @NonNull DiscountPlanButton secondButton,
      @NonNull DiscountPlanButton thirdButton, @NonNull TrialText trial) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.notice = notice;
    this.noticeContainer = noticeContainer;
    this.noticeForever = noticeForever;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.trial = trial;
  }

  @NonNull
  public static ViewDiscountPlansBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it still names the view that was not
    // found.
    int id;
    // A lookup that comes back null breaks out of this block and skips the return. The checks run
    // in declaration order, so if both notice and trial are missing, the error names notice.
    missingId: {
      id = R.id.first;
      // The cast assumes the view under R.id.first is a DiscountPlanButton; a view of another type
      // with that id fails here with a ClassCastException instead of the missing-view error.
      DiscountPlanButton firstButton = (DiscountPlanButton) b_2.a(id, rootView);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = (TextView) b_2.a(id, rootView);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_container;
      FrameLayout noticeContainer = (FrameLayout) b_2.a(id, rootView);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.notice_forever;
      TextView noticeForever = (TextView) b_2.a(id, rootView);
      if (noticeForever == null) {
        break missingId;
      }

      id = R.id.second;
      DiscountPlanButton secondButton = (DiscountPlanButton) b_2.a(id, rootView);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third;
      DiscountPlanButton thirdButton = (DiscountPlanButton) b_2.a(id, rootView);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.trial;
      TrialText trial = (TrialText) b_2.a(id, rootView);
      if (trial == null) {
        break missingId;
      }

      return new ViewDiscountPlansBinding(rootView, firstButton, notice, noticeContainer,
          noticeForever, secondButton, thirdButton, trial);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // notice_forever gives a message ending in id/notice_forever.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
