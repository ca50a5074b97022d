/*
 * Handles clicks for four kinds of target, chosen by kind. Kind 0 hides a DiagnosticsView, and
 * kind 1 starts DebugMenuActivity from a context. Kind 2 selects the third plan of a PlansView,
 * and any other kind runs a SubscriptionDiscountFragment's pending actions and then finishes its
 * activity. The target must match its kind, because it is cast without a check.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.debug.DebugMenuActivity;
import com.zenrolio.foundation.android.userinteraction.component.DrawerDebugItem;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView;

import app.subscription.ui2.SubscriptionDiscountFragment;

public final class DiagnosticsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DiagnosticsClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Visibility 8 is View.GONE, so the overlay also stops taking layout space.
            case 0:
                ((DiagnosticsView) obj).setVisibility(8);
                return;
            case 1:
                Context context = (Context) obj;
                int stable = DrawerDebugItem.STABLE;
                DebugMenu debugMenu = DebugMenu.INSTANCE;
                context.startActivity(new Intent(context, DebugMenuActivity.class));
                return;
            case 2:
                PlansView.selectThirdPlan((PlansView) obj);
                return;
            default:
                SubscriptionDiscountFragment subscriptionDiscountFragment = (SubscriptionDiscountFragment) obj;
                SubscriptionDiscountFragment.Companion companion = SubscriptionDiscountFragment.companion;
                // Pending actions run before the host activity is finished.
                subscriptionDiscountFragment.pendingActions.run();
                subscriptionDiscountFragment.requireActivity().finish();
                return;
        }
    }
}
