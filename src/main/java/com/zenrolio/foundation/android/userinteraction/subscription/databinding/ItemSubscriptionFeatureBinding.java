/*
 * Binds a single feature row. bind requires an icon and a text view under a LinearLayout root but
 * keeps only the text view, so the icon must merely exist.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ItemSubscriptionFeatureBinding implements a_2 {
    @NonNull
    public final TextView text;

    public ItemSubscriptionFeatureBinding(@NonNull TextView text) {
        this.text = text;
    }

    /**
     * A missing icon or text breaks to the throw with that id; a row lacking the icon fails on the
     * first lookup, before text is tried. A root that is not a LinearLayout throws
     * ClassCastException after both lookups pass.
     */
    @NonNull
    public static ItemSubscriptionFeatureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) b_2.a(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) b_2.a(id, rootView);
            if (text == null) {
                break missingId;
            }

            // The root view must be a LinearLayout
            LinearLayout root = (LinearLayout) rootView;
            return new ItemSubscriptionFeatureBinding(text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
