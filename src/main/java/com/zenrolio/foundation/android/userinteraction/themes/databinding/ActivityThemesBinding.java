/*
 * Verifies that an inflated layout contains the action bar, divider, back arrow, fragment
 * container and title IDs, and wraps the root. If one is missing, it throws a NullPointerException
 * that names the first one missing.
 */
package com.zenrolio.foundation.android.userinteraction.themes.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import binding.Binding;
import binding.BindingUtils;

import com.zenrolio.foundation.android.userinteraction.themes.R;

public final class ActivityThemesBinding implements Binding {

    /**
     * Set by bind to the root ConstraintLayout; none of the checked children are kept.
     */
    @NonNull
    public final View rootView;

    public ActivityThemesBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static ActivityThemesBinding bind(@NonNull View view) {
        int id = R.id.action_bar;
        if (((RelativeLayout) BindingUtils.findChildView(id, view)) != null) {
            id = R.id.action_bar_divider;
            // The divider may be any View type; only its presence is checked.
            View view2 = BindingUtils.findChildView(id, view);
            if (view2 != null) {
                id = R.id.back_arrow;
                if (((ImageButton) BindingUtils.findChildView(id, view)) != null) {
                    id = R.id.fragment_container;
                    if (((FragmentContainerView) BindingUtils.findChildView(id, view)) != null) {
                        // The root view must be a ConstraintLayout.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        id = R.id.title;
                        if (((TextView) BindingUtils.findChildView(id, view)) != null) {
                            // The root ConstraintLayout is what gets stored as rootView.
                            return new ActivityThemesBinding(constraintLayout);
                        }
                    }
                }
            }

        }
        // id holds the last ID tried, so the message names the first missing view in lookup order.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
