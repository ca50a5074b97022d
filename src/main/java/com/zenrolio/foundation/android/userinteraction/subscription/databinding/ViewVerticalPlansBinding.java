/*
 * Binds a vertical plans layout holding a discount text and three HorizontalPlanButton choices.
 * bind looks up the four views by id under the root in order, starting with the discount text, and
 * builds the binding only when all are found. The first missing one stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.HorizontalPlanButton;

public final class ViewVerticalPlansBinding implements a_2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final HorizontalPlanButton firstButton;

  @NonNull
  public final HorizontalPlanButton secondButton;

  @NonNull
  public final HorizontalPlanButton thirdButton;

  public ViewVerticalPlansBinding(@NonNull View rootView, @NonNull TextView discountText,
      @NonNull HorizontalPlanButton firstButton, @NonNull HorizontalPlanButton secondButton,
      @NonNull HorizontalPlanButton thirdButton) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @NonNull
  public static ViewVerticalPlansBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here, leaving id on the view that failed.
    missingId: {
      id = R.id.discount_text;
      TextView discountText = (TextView) b_2.a(id, rootView);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.first;
      // The ids first, second and third are also used by the discount-plans binding, but here they
      // must hold HorizontalPlanButton views, or the cast fails with a ClassCastException.
      HorizontalPlanButton firstButton = (HorizontalPlanButton) b_2.a(id, rootView);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second;
      HorizontalPlanButton secondButton = (HorizontalPlanButton) b_2.a(id, rootView);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third;
      HorizontalPlanButton thirdButton = (HorizontalPlanButton) b_2.a(id, rootView);
      if (thirdButton == null) {
        break missingId;
      }

      return new ViewVerticalPlansBinding(rootView, discountText, firstButton, secondButton,
          thirdButton);
    }
    // For example, a root that has every view except the third button yields a message ending in
    // id/third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
