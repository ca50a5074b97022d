/*
 * Binds the newer subscription fragment layout. bind requires fifteen ids under a ConstraintLayout
 * root and passes every found view to the constructor, which stores each one in a public final
 * field. Failures share one exit: the first null lookup breaks out of a labelled block, and the
 * last id assigned becomes the resource name in a NullPointerException message. Unlike the
 * discount binding, this one keeps the image and adds a plans container, trial text and
 * view-all-plans text.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Fields, constructor parameters and bind lookups all follow the same alphabetical id order, which
 * keeps the three lists easy to line up when a view is added or removed.
 */
public final class FragmentSubscriptionNewBinding implements a_2 {
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final View bottomShadow;
    @NonNull
    public final LinearLayout featuresList;
    @NonNull
    public final ImageView image;
    @NonNull
    public final PlansView plans;
    @NonNull
    public final FrameLayout plansContainer;
    @NonNull
    public final RedistButton purchaseButton;
    @NonNull
    public final BottomFadingEdgeScrollView scrollContainer;
    @NonNull
    public final TextView skipButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final View topShadow;
    @NonNull
    public final TrialText trialText;
    @NonNull
    public final TextView viewAllPlans;

    /**
     * Stores references without validation; bind calls it only after every lookup returned
     * non-null.
     */
    public FragmentSubscriptionNewBinding(@NonNull FrameLayout bottomContainer, @NonNull View bottomShadow, @NonNull LinearLayout featuresList, @NonNull ImageView image, @NonNull PlansView plans, @NonNull FrameLayout plansContainer, @NonNull RedistButton purchaseButton, @NonNull BottomFadingEdgeScrollView scrollContainer, @NonNull TextView skipButton, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull MaterialToolbar toolbar, @NonNull View topShadow, @NonNull TrialText trialText, @NonNull TextView viewAllPlans) {
        this.bottomContainer = bottomContainer;
        this.bottomShadow = bottomShadow;
        this.featuresList = featuresList;
        this.image = image;
        this.plans = plans;
        this.plansContainer = plansContainer;
        this.purchaseButton = purchaseButton;
        this.scrollContainer = scrollContainer;
        this.skipButton = skipButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.topShadow = topShadow;
        this.trialText = trialText;
        this.viewAllPlans = viewAllPlans;
    }

    /**
     * The root passed in must be the inflated layout's root. The cast on each lookup assumes the
     * widget type declared there, and a mismatch throws ClassCastException at that lookup rather
     * than the missing-id error.
     */
    @NonNull
    public static FragmentSubscriptionNewBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that its last value survives a break and
        // can be named in the exception.
        int id;
        // Lookups stop at the first null. For example, if only view_all_plans is missing, all
        // fourteen earlier checks pass, id becomes R.id.view_all_plans and the break skips
        // straight to the message built below.
        missingId: {
            id = R.id.bottom_container;
            FrameLayout bottomContainer = (FrameLayout) b_2.a(id, rootView);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bottom_shadow;
            View bottomShadow = b_2.a(id, rootView);
            if (bottomShadow == null) {
                break missingId;
            }

            id = R.id.features_list;
            LinearLayout featuresList = (LinearLayout) b_2.a(id, rootView);
            if (featuresList == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) b_2.a(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.plans;
            PlansView plans = (PlansView) b_2.a(id, rootView);
            if (plans == null) {
                break missingId;
            }

            // The plans view and plans_container are bound as separate fields, and both ids must
            // be present.
            id = R.id.plans_container;
            FrameLayout plansContainer = (FrameLayout) b_2.a(id, rootView);
            if (plansContainer == null) {
                break missingId;
            }

            id = R.id.purchase_button;
            RedistButton purchaseButton = (RedistButton) b_2.a(id, rootView);
            if (purchaseButton == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            BottomFadingEdgeScrollView scrollContainer = (BottomFadingEdgeScrollView) b_2.a(id, rootView);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.skip_button;
            TextView skipButton = (TextView) b_2.a(id, rootView);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) b_2.a(id, rootView);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) b_2.a(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) b_2.a(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_shadow;
            View topShadow = b_2.a(id, rootView);
            if (topShadow == null) {
                break missingId;
            }

            id = R.id.trial_text;
            TrialText trialText = (TrialText) b_2.a(id, rootView);
            if (trialText == null) {
                break missingId;
            }

            id = R.id.view_all_plans;
            TextView viewAllPlans = (TextView) b_2.a(id, rootView);
            if (viewAllPlans == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout
            ConstraintLayout root = (ConstraintLayout) rootView;
            // Reached only after all fifteen lookups and the ConstraintLayout cast succeed; the
            // root itself is not stored.
            return new FragmentSubscriptionNewBinding(bottomContainer, bottomShadow,
                    featuresList, image, plans, plansContainer, purchaseButton, scrollContainer, skipButton,
                    subtitleText, titleText, toolbar, topShadow, trialText, viewAllPlans);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
