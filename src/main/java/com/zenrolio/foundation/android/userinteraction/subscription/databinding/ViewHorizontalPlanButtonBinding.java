/*
 * Binds a plan button layout made of discount, plan and price texts plus a radio button. bind
 * looks up each view by id under the root and stops at the first one not found, throwing with that
 * id's resource name. Otherwise it passes the found views to the constructor.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ViewHorizontalPlanButtonBinding implements a_2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView plan;

  @NonNull
  public final TextView price;

  @NonNull
  public final RadioButton radio;

  public ViewHorizontalPlanButtonBinding(@NonNull View rootView, @NonNull TextView discount,
      @NonNull TextView plan, @NonNull TextView price, @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.discount = discount;
    this.plan = plan;
    this.price = price;
    this.radio = radio;
  }

  @NonNull
  public static ViewHorizontalPlanButtonBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.discount;
      TextView discount = (TextView) b_2.a(id, rootView);
      if (discount == null) {
        break missingId;
      }

      // The interval container must exist for bind to succeed, even though it is neither passed to
      // the constructor nor kept in a field.
      id = R.id.interval_container;
      LinearLayout intervalContainer = (LinearLayout) b_2.a(id, rootView);
      if (intervalContainer == null) {
        break missingId;
      }

      id = R.id.plan;
      TextView plan = (TextView) b_2.a(id, rootView);
      if (plan == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) b_2.a(id, rootView);
      if (price == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = (RadioButton) b_2.a(id, rootView);
      if (radio == null) {
        break missingId;
      }

      return new ViewHorizontalPlanButtonBinding(rootView, discount, plan, price, radio);
    }
    // For example, if discount and the interval container are found but plan is not, id is
    // R.id.plan and the message ends in id/plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
