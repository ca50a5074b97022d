/*
 * Holds typed references to the purchase button, restore button and restore progress bar of the
 * purchase-buttons layout, plus the view they were found in. bind looks the three ids up in that
 * order and builds the holder only when all of them are present.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.zenrolio.foundation.android.userinteraction.subscription.R$id;

import e.g0.a;

public final class ViewPurchaseButtonsBinding implements a {

    public final RoundedButtonRedist purchaseButton;

    public final TextView restoreButton;

    public final ProgressBar restoreProgressBar;

    /**
     * The view handed to bind, not one of the three children.
     */
    public final View rootView;

    public ViewPurchaseButtonsBinding(View view, RoundedButtonRedist roundedButtonRedist, TextView textView, ProgressBar progressBar) {
        this.rootView = view;
        this.purchaseButton = roundedButtonRedist;
        this.restoreButton = textView;
        this.restoreProgressBar = progressBar;
    }

    public static ViewPurchaseButtonsBinding bind(View view) {
        // id always holds the last id looked up, so if purchase_button is found but restore_button
        // is not, the exception names restore_button; the first missing view is the one reported.
        int id = R$id.purchase_button;
        RoundedButtonRedist roundedButtonRedist = (RoundedButtonRedist) view.findViewById(id);
        if (roundedButtonRedist != null) {
            id = R$id.restore_button;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R$id.restore_progress_bar;
                ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                if (progressBar != null) {
                    return new ViewPurchaseButtonsBinding(view, roundedButtonRedist, textView, progressBar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
