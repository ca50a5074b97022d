/*
 * Binds a discount plan button. bind finds the discount price, plan and price text views under the
 * given root and returns them together with the root, failing on the first absent id.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

/**
 * rootView is kept as a plain View and bind makes no cast on it, so any container type for the
 * button layout is accepted.
 */
public final class ViewDiscountPlanButtonBinding implements a_2 {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView discountPrice;

    @NonNull
    public final TextView plan;

    @NonNull
    public final TextView price;

    public ViewDiscountPlanButtonBinding(@NonNull View rootView, @NonNull TextView discountPrice, @NonNull TextView plan, @NonNull TextView price) {
        this.rootView = rootView;
        this.discountPrice = discountPrice;
        this.plan = plan;
        this.price = price;
    }

    @NonNull
    public static ViewDiscountPlanButtonBinding bind(@NonNull View rootView) {
        // For example, with discount_price present and plan absent, id is R.id.plan at the break
        // and the exception names it; the price lookup is never reached.
        int id;
        missingId: {
            id = R.id.discount_price;
            TextView discountPrice = (TextView) b_2.a(id, rootView);
            if (discountPrice == null) {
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

            return new ViewDiscountPlanButtonBinding(rootView, discountPrice, plan, price);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
