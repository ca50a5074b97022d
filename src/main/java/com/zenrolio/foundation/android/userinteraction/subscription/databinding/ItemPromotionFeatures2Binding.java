/*
 * Binds a features item whose root is a FrameLayout. bind checks image, subtitle and title by id
 * through b_2.a, stopping at the first null. It then casts the root and returns all four views in
 * final fields.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

import u1.a_2;
import u1.b_2;

public final class ItemPromotionFeatures2Binding implements a_2 {

    /**
     * The view given to bind. A root that is not a FrameLayout throws ClassCastException once the
     * three checks succeed.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Takes subtitle before title; both are TextView, so swapped arguments would still compile but
     * bind the wrong text.
     */
    public ItemPromotionFeatures2Binding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = frameLayout;
        this.image = imageView;
        this.subtitle = textView;
        this.title = textView2;
    }

    // Looks up each required child by id; the id tried last names the missing view.
    @NonNull
    public static ItemPromotionFeatures2Binding bind(@NonNull View view) {
        int id = R.id.image;
        ImageView imageView = (ImageView) b_2.a(id, view);
        if (imageView != null) {
            id = R.id.subtitle;
            TextView textView = (TextView) b_2.a(id, view);
            if (textView != null) {
                id = R.id.title;
                TextView textView2 = (TextView) b_2.a(id, view);
                if (textView2 != null) {
                    return new ItemPromotionFeatures2Binding((FrameLayout) view, imageView, textView, textView2);
                }
            }
        }
        // id holds the first missing child, for example R.id.subtitle when image resolves but
        // subtitle does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
