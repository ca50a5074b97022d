/*
 * Binds the purchase screen's views for both orientations. bind requires five views by id and
 * fails at once if any is missing. It looks up the two orientation-specific views with
 * findViewById, which leaves them null when absent. The root itself serves as both content and
 * getRoot, so callers must null-check featuresList and featuresContainer before use.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.calculator.droidphone.R;

/**
 * View binding of activity_purchase. The feature list exists in portrait layouts and the feature
 * container in landscape ones, so each may be null.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
    /**
     * This is the root view itself, cast in bind; a root of another type throws
     * ClassCastException.
     */
    @NonNull public final ConstraintLayout content;
    @NonNull public final View header;
    @NonNull public final View container;
    @NonNull public final Button purchaseButton;
    @NonNull public final Button restoreButton;
    @NonNull public final TextView priceText;
    @Nullable public final RecyclerView featuresList;
    @Nullable public final ViewGroup featuresContainer;

    /**
     * Private, so every instance comes from bind.
     */
    private ActivityPurchaseBinding(ConstraintLayout content, View header, View container, Button purchaseButton,
            Button restoreButton, TextView priceText, RecyclerView featuresList, ViewGroup featuresContainer) {
        this.content = content;
        this.header = header;
        this.container = container;
        this.purchaseButton = purchaseButton;
        this.restoreButton = restoreButton;
        this.priceText = priceText;
        this.featuresList = featuresList;
        this.featuresContainer = featuresContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return content;
    }

    @NonNull
    public static ActivityPurchaseBinding bind(@NonNull View rootView) {
        // View.requireViewById throws IllegalArgumentException for a missing id and needs API
        // level 28 or higher. The two findViewById calls return null instead of throwing.
        return new ActivityPurchaseBinding((ConstraintLayout) rootView,
                rootView.requireViewById(R.id.header), rootView.requireViewById(R.id.container),
                rootView.requireViewById(R.id.purchaseButton), rootView.requireViewById(R.id.restoreButton),
                rootView.requireViewById(R.id.priceText), rootView.findViewById(R.id.featuresList),
                rootView.findViewById(R.id.featuresContainer));
    }
}
