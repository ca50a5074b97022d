/*
 * Binds a plan button layout with a plan text and a price text, and exposes them and their root
 * through the ViewBinding interface.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ViewPlanButtonBinding implements ViewBinding {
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
     * Returns the same view that was passed to bind, not one of its children.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  /**
   * Uses ViewBindings.findChildViewById, which searches the root's children rather than the root
   * itself. Both ids must be found, or the method throws a NullPointerException naming the first
   * missing one; for example, it names price when plan was found.
   */
  @NonNull
  public static ViewPlanButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plan;
      TextView plan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ViewPlanButtonBinding(rootView, plan, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
