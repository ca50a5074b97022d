/*
 * Wraps one feature row of the congratulations list. The constructor is private, so bind is the
 * only way to get an instance.
 */
package com.zenrolio.foundation.android.userinteraction.congratulations.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrolio.foundation.android.userinteraction.congratulations.R;

/**
 * View binding of item_congratulations_feature.
 */
public final class ItemCongratulationsFeatureBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView featureText;

    private ItemCongratulationsFeatureBinding(LinearLayout rootView, TextView featureText) {
        this.rootView = rootView;
        this.featureText = featureText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCongratulationsFeatureBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException. findViewById returns null
        // when feature_text is absent, and no check follows, so featureText may be null.
        return new ItemCongratulationsFeatureBinding((LinearLayout) rootView, rootView.findViewById(R.id.feature_text));
    }
}
