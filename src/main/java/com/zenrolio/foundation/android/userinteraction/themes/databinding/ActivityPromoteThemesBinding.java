/*
 * Checks that an inflated layout contains its required views and wraps the result. bind looks up
 * each ID in a fixed order and keeps the last ID tried, so the thrown NullPointerException names
 * the first missing view.
 */
package com.zenrolio.foundation.android.userinteraction.themes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;
import binding.BindingUtils;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.zenrolio.foundation.android.userinteraction.themes.R;

public final class ActivityPromoteThemesBinding implements Binding {
    /**
     * Holds the close_button FrameLayout found by bind, not the view passed to bind.
     */
    @NonNull
    public final FrameLayout rootView;

    public ActivityPromoteThemesBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @NonNull
    public static ActivityPromoteThemesBinding bind(@NonNull View view) {
        int id = R.id.buttonOk;
        // A null from BindingUtils.findChildView counts as missing; the button, image, spaces and
        // title found here are only checked and never stored.
        if (((RoundedButtonRedist) BindingUtils.findChildView(id, view)) != null) {
            id = R.id.close_button;
            FrameLayout frameLayout = (FrameLayout) BindingUtils.findChildView(id, view);
            if (frameLayout != null) {
                id = R.id.image;
                if (((ImageView) BindingUtils.findChildView(id, view)) != null) {
                    id = R.id.space1;
                    if (((Space) BindingUtils.findChildView(id, view)) != null) {
                        id = R.id.space2;
                        if (((Space) BindingUtils.findChildView(id, view)) != null) {
                            id = R.id.space3;
                            if (((Space) BindingUtils.findChildView(id, view)) != null) {
                                id = R.id.title;
                                if (((TextView) BindingUtils.findChildView(id, view)) != null) {
                                    // The root view must be a ConstraintLayout.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    // A root of any other type throws ClassCastException from the
                                    // cast above, after every child has been found.
                                    return new ActivityPromoteThemesBinding(frameLayout);
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if close_button is absent, id still holds R.id.close_button here, and the
        // message ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
