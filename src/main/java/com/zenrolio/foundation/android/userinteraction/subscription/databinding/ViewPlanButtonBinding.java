package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ViewPlanButtonBinding implements a_2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView plan;

  @NonNull
  public final TextView price;

  public ViewPlanButtonBinding(@NonNull View rootView, @NonNull TextView plan,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.plan = plan;
    this.price = price;
  }

  /**
   * Requires both plan and price under the root. If both are missing, the exception names plan,
   * because it is checked first.
   */
  @NonNull
  public static ViewPlanButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new ViewPlanButtonBinding(rootView, plan, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
