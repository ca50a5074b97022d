/*
 * Holds typed references to the four child views of a price button layout: original price, period,
 * price and a progress indicator. The bind method looks up each ID under the given root in a fixed
 * order and builds the binding only when all four are found. Otherwise it throws a
 * NullPointerException naming the first ID whose lookup came back null.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import E0.a_2;

import K8.I_2;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewPriceButtonBinding implements a_2 {
    /**
     * The view passed to bind, kept alongside its children.
     */
    public final View rootView;

    public final NoEmojiSupportTextView originalPrice;

    public final NoEmojiSupportTextView period;

    public final NoEmojiSupportTextView price;

    public final CircularProgressIndicator progress;

    public ViewPriceButtonBinding(View rootView, NoEmojiSupportTextView originalPrice, NoEmojiSupportTextView period, NoEmojiSupportTextView price, CircularProgressIndicator progress) {
        this.rootView = rootView;
        this.originalPrice = originalPrice;
        this.period = period;
        this.price = price;
        this.progress = progress;
    }

    public static ViewPriceButtonBinding bind(View rootView) {
        // The id variable is reassigned before each lookup, so after a failure it still holds the
        // ID that was missing. For example, if the period lookup returns null, the message names
        // R.id.period, and the price and progress lookups never run.
        int id = R.id.original_price;
        NoEmojiSupportTextView originalPrice = (NoEmojiSupportTextView) I_2.y(id, rootView);

        if (originalPrice != null) {
            id = R.id.period;
            NoEmojiSupportTextView period = (NoEmojiSupportTextView) I_2.y(id, rootView);

            if (period != null) {
                id = R.id.price;
                NoEmojiSupportTextView price = (NoEmojiSupportTextView) I_2.y(id, rootView);

                if (price != null) {
                    id = R.id.progress;
                    CircularProgressIndicator progress = (CircularProgressIndicator) I_2.y(id, rootView);

                    // Only this return builds the binding; any null lookup falls through to the
                    // throw below.
                    if (progress != null)
                        return new ViewPriceButtonBinding(rootView, originalPrice, period, price, progress);
                }
            }
        }

        // The exception text is the fixed prefix followed by the full resource name of the missing
        // view's ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
