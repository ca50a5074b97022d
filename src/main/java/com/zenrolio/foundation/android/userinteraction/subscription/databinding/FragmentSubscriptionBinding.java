/*
 * Gives the main subscription fragment typed access to ten child views. bind looks them up in a
 * fixed order, stops at the first one missing and throws with that id's resource name. Otherwise
 * it checks that the root is a ConstraintLayout and builds the binding. Callers read the public
 * final fields directly, and getRoot returns the same view that was passed to bind, typed as View.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.foundation.android.userinteraction.purchase.BottomCenteredImageView;
import com.zenrolio.foundation.android.userinteraction.purchase.ImageClipper;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView;

/**
 * Every field is final and set once in the constructor, so a binding reflects the views found at
 * bind time; binding a newly inflated view needs a new instance.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final FrameLayout closeButtonContainer;
    @NonNull
    public final RecyclerView features;
    @NonNull
    public final ImageClipper image;
    @NonNull
    public final ImageView imageBackground;
    @NonNull
    public final BottomCenteredImageView imageForeground;
    @NonNull
    public final PlansView plans;
    @NonNull
    public final ButtonRedist purchaseButton;
    @NonNull
    public final TextView skipButton;
    @NonNull
    public final TextView title;

    /**
     * The constructor stores each reference as given and checks nothing, so the non-null
     * guarantees on the fields hold only for instances made through bind.
     */
    public FragmentSubscriptionBinding(@NonNull View rootView, @NonNull ImageView closeButton, @NonNull FrameLayout closeButtonContainer, @NonNull RecyclerView features, @NonNull ImageClipper image, @NonNull ImageView imageBackground, @NonNull BottomCenteredImageView imageForeground, @NonNull PlansView plans, @NonNull ButtonRedist purchaseButton, @NonNull TextView skipButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeButtonContainer = closeButtonContainer;
        this.features = features;
        this.image = image;
        this.imageBackground = imageBackground;
        this.imageForeground = imageForeground;
        this.plans = plans;
        this.purchaseButton = purchaseButton;
        this.skipButton = skipButton;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Expects the root of the inflated subscription fragment layout; if a different tree is
     * searched, the first absent id triggers the exception. The cast on each lookup assumes the
     * layout declares that exact widget type, otherwise a ClassCastException is thrown at that
     * line.
     */
    @NonNull
    public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is a single exit for failures: every break skips the return and
        // reaches the throw. Because id is reassigned before each lookup, it names exactly the
        // view that was null. For example, with close_button and close_button_container present
        // but features absent, id is R.id.features at the break.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.close_button_container;
            FrameLayout closeButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (closeButtonContainer == null) {
                break missingId;
            }

            id = R.id.features;
            RecyclerView features = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (features == null) {
                break missingId;
            }

            id = R.id.image;
            ImageClipper image = (ImageClipper) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_background;
            ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBackground == null) {
                break missingId;
            }

            id = R.id.image_foreground;
            BottomCenteredImageView imageForeground = (BottomCenteredImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageForeground == null) {
                break missingId;
            }

            id = R.id.plans;
            PlansView plans = (PlansView) ViewBindings.findChildViewById(rootView, id);
            if (plans == null) {
                break missingId;
            }

            id = R.id.purchase_button;
            ButtonRedist purchaseButton = (ButtonRedist) ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }

            id = R.id.skip_button;
            TextView skipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout
            ConstraintLayout root = (ConstraintLayout) rootView;
            // The cast above throws ClassCastException for a non-ConstraintLayout root, but only
            // after all ten children were found; the constructor still receives the uncast View.
            return new FragmentSubscriptionBinding(rootView, closeButton, closeButtonContainer,
                    features, image, imageBackground, imageForeground, plans, purchaseButton, skipButton, title);
        }
        // getResourceName yields a package:type/entry string, such as one ending in id/features,
        // which is appended to the fixed message. A NullPointerException is thrown rather than
        // returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
