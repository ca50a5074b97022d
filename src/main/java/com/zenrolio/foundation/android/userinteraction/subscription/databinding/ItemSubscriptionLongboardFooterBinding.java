/*
 * Binds a footer item layout that holds a single plans view under a ConstraintLayout root. The
 * static bind method looks up that one child and returns the binding. If the lookup yields null,
 * it throws a NullPointerException naming the resource.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView;

import binding.LayoutBinding;

import views.ViewFinder;

public final class ItemSubscriptionLongboardFooterBinding implements LayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final PlansView plans;
    public ItemSubscriptionLongboardFooterBinding(@NonNull ConstraintLayout rootView, @NonNull PlansView plans) {
        this.rootView = rootView;
        this.plans = plans;
    }

    @NonNull
    public static ItemSubscriptionLongboardFooterBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.plans;
            PlansView plans = (PlansView) ViewFinder.findById(view, id);
            if (plans == null) {
                break missingId;
            }

            // The root view is cast rather than searched for, so passing a view of another type
            // throws ClassCastException here.
            return new ItemSubscriptionLongboardFooterBinding((ConstraintLayout) view, plans);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
