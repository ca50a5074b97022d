package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlanButton;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

/**
 * Like the discount-plans binding, but with PlanButton rows and an extra discount label.
 */
public final class ViewPlansBinding implements a_2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final PlanButton firstButton;

  @NonNull
  public final TextView notice;

  @NonNull
  public final FrameLayout noticeContainer;

  @NonNull
  public final TextView noticeForever;

  @NonNull
  public final PlanButton secondButton;

  @NonNull
  public final PlanButton thirdButton;

  @NonNull
  public final TrialText trial;

  public ViewPlansBinding(@NonNull View rootView, @NonNull TextView discount,
      @NonNull PlanButton firstButton, @NonNull TextView notice,
      @NonNull FrameLayout noticeContainer, @NonNull TextView noticeForever,
      @NonNull PlanButton secondButton, @NonNull PlanButton thirdButton,
      @NonNull TrialText trial) {
    this.rootView = rootView;
    this.discount = discount;
    this.firstButton = firstButton;
    this.notice = notice;
    this.noticeContainer = noticeContainer;
    this.noticeForever = noticeForever;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.trial = trial;
  }

  /**
   * Either returns a binding whose eight child fields are all non-null or throws; it never returns
   * null.
   */
  @NonNull
  public static ViewPlansBinding bind(@NonNull View rootView) {
    // Updated before each of the nine lookups, so on a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.discount;
      TextView discount = (TextView) b_2.a(id, rootView);
      if (discount == null) {
        break missingId;
      }

      // bind throws if this view is absent, yet no field of the binding keeps it.
      id = R.id.discount_anchor;
      Space discountAnchor = (Space) b_2.a(id, rootView);
      if (discountAnchor == null) {
        break missingId;
      }

      id = R.id.first;
      PlanButton firstButton = (PlanButton) b_2.a(id, rootView);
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
      PlanButton secondButton = (PlanButton) b_2.a(id, rootView);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third;
      PlanButton thirdButton = (PlanButton) b_2.a(id, rootView);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.trial;
      TrialText trial = (TrialText) b_2.a(id, rootView);
      if (trial == null) {
        break missingId;
      }

      return new ViewPlansBinding(rootView, discount, firstButton, notice, noticeContainer,
          noticeForever, secondButton, thirdButton, trial);
    }
    // Reached only through a break, so id is always the failing one and never an earlier, passing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
