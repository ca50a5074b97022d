/*
 * Checks a feature row layout rather than exposing its views. bind confirms that image, subtitle
 * and title exist under a RelativeLayout root, then returns an instance that holds no fields.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

public final class ItemSubscriptionNewFeatureBinding implements a_2 {
    /**
     * Lookups run image, then subtitle, then title, and the first null one is reported by resource
     * name in a NullPointerException. A root of another type fails the cast with a
     * ClassCastException once all three are found.
     */
    @NonNull
    public static ItemSubscriptionNewFeatureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = (ImageView) b_2.a(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) b_2.a(id, rootView);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) b_2.a(id, rootView);
            if (title == null) {
                break missingId;
            }

            // The root view must be a RelativeLayout
            RelativeLayout root = (RelativeLayout) rootView;
            return new ItemSubscriptionNewFeatureBinding();
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
