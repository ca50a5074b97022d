/*
 * Binds a pro label. bind requires a star image and a text view of AppCompat types, checked by id
 * through b_2.a, but stores only the root view it was given.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

import u1.a_2;
import u1.b_2;

public final class ViewProLabelBinding implements a_2 {

    @NonNull
    public final View root;

    public ViewProLabelBinding(@NonNull View view) {
        this.root = view;
    }

    // Looks up each required child by id; the id tried last names the missing view.
    @NonNull
    public static ViewProLabelBinding bind(@NonNull View view) {
        int id = R.id.star;
        if (((AppCompatImageView) b_2.a(id, view)) != null) {
            id = R.id.text;
            if (((AppCompatTextView) b_2.a(id, view)) != null) {
                return new ViewProLabelBinding(view);
            }
        }
        // id names star if star is absent, and text otherwise, since text is only tried after star
        // resolves.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
