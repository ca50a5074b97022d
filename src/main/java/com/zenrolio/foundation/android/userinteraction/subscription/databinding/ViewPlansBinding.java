/*
 * Binds the plans layout: a discount text, three PlanButton choices, a notice text inside its
 * container, a second notice text and a TrialText, reachable as fields and through getRoot. bind
 * searches the root's children for each id in turn with ViewBindings.findChildViewById. It
 * requires every one, including a spacer that no field keeps, and builds the binding only when all
 * nine lookups succeed. On the first miss it throws a NullPointerException whose message carries
 * that id's resource name.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlanButton;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

public final class ViewPlansBinding implements ViewBinding {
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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ViewPlansBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it still holds the failing one, which the throw
    // below converts to a name.
    int id;
    missingId: {
      id = R.id.discount;
      TextView discount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_anchor;
      // The Space under discount_anchor is checked only for presence: if the layout lacks it, bind
      // fails even though discount and the buttons were found.
      Space discountAnchor = (Space) ViewBindings.findChildViewById(rootView, id);
      if (discountAnchor == null) {
        break missingId;
      }

      id = R.id.first;
      // A view under R.id.first that is not a PlanButton makes this cast throw a
      // ClassCastException before the null check runs.
      PlanButton firstButton = (PlanButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_container;
      FrameLayout noticeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.notice_forever;
      TextView noticeForever = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeForever == null) {
        break missingId;
      }

      id = R.id.second;
      PlanButton secondButton = (PlanButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third;
      PlanButton thirdButton = (PlanButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.trial;
      TrialText trial = (TrialText) ViewBindings.findChildViewById(rootView, id);
      if (trial == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters; the spacer is left out because
      // the binding has no field for it.
      return new ViewPlansBinding(rootView, discount, firstButton, notice, noticeContainer,
          noticeForever, secondButton, thirdButton, trial);
    }
    // Reached only through a break. For example, when only trial is missing, id equals R.id.trial
    // and the message ends with id/trial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
