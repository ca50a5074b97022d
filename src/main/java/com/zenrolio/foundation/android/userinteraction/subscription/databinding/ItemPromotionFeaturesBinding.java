/*
 * Binds a features item layout. bind checks image, spacer, subtitle and title by id through b_2.a
 * in that order, and returns the three views other than the spacer in final fields. The root view
 * is neither cast nor kept.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

import u1.a_2;
import u1.b_2;

public final class ItemPromotionFeaturesBinding implements a_2 {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public ItemPromotionFeaturesBinding(@NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.image = imageView;
        this.subtitle = textView;
        this.title = textView2;
    }

    // Looks up each required child by id; the id tried last names the missing view.
    @NonNull
    public static ItemPromotionFeaturesBinding bind(@NonNull View view) {
        int id = R.id.image;
        ImageView imageView = (ImageView) b_2.a(id, view);
        if (imageView != null) {
            id = R.id.spacer;
            // The spacer must exist and cast to Space, yet its reference is dropped right after
            // the check.
            if (((Space) b_2.a(id, view)) != null) {
                id = R.id.subtitle;
                TextView textView = (TextView) b_2.a(id, view);
                if (textView != null) {
                    id = R.id.title;
                    TextView textView2 = (TextView) b_2.a(id, view);
                    if (textView2 != null) {
                        return new ItemPromotionFeaturesBinding(imageView, textView, textView2);
                    }
                }
            }
        }
        // When the spacer is missing, id is R.id.spacer at this point, and subtitle and title are
        // never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
