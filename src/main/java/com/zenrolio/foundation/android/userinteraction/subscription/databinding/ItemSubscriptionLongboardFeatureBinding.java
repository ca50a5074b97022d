/*
 * Binds a list item layout that shows an image, a subtitle and a title inside a ConstraintLayout
 * root, and keeps each view in a final field. Callers use the static bind method, which looks up
 * the three children in a fixed order. It either returns a filled binding or throws a
 * NullPointerException naming the first missing view.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

import binding.LayoutBinding;

import views.ViewFinder;

public final class ItemSubscriptionLongboardFeatureBinding implements LayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    public ItemSubscriptionLongboardFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                                                    @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ItemSubscriptionLongboardFeatureBinding bind(@NonNull View view) {
        int id;
        // Lookups run image, then subtitle, then title. A null result breaks out with id still
        // set, so only the first missing view is reported. For example, if the image is found but
        // the subtitle is absent, the message names the subtitle ID and the title is never looked
        // up.
        missingId: {
            id = R.id.image;
            ImageView image = (ImageView) ViewFinder.findById(view, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewFinder.findById(view, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewFinder.findById(view, id);
            if (title == null) {
                break missingId;
            }

            return new ItemSubscriptionLongboardFeatureBinding((ConstraintLayout) view, image, subtitle, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
