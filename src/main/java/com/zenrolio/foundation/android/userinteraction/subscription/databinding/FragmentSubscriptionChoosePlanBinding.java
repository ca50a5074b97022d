/*
 * Binds the choose-plan subscription fragment. bind requires nine ids under the root and fills
 * eight fields; title_details is one of the nine, but it is checked and not stored, and the
 * constructor takes no root view at all. Each lookup calls b_2.a with the id first and the root
 * second. Any null result ends the search and raises an exception naming that id.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import b2.a_2;
import b2.b_2;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;
import com.zenrolio.foundation.android.userinteraction.subscription.component.VerticalPlansView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The fields mirror the constructor parameters one to one and hold no reference to the root
 * itself, so callers that need it keep the view they passed to bind.
 */
public final class FragmentSubscriptionChoosePlanBinding implements a_2 {
    @NonNull
    public final View bottomShadow;
    @NonNull
    public final LinearLayout featuresList;
    @NonNull
    public final VerticalPlansView plans;
    @NonNull
    public final RedistButton purchaseButton;
    @NonNull
    public final BottomFadingEdgeScrollView scrollContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TrialText trialText;

    public FragmentSubscriptionChoosePlanBinding(@NonNull View bottomShadow, @NonNull LinearLayout featuresList, @NonNull VerticalPlansView plans, @NonNull RedistButton purchaseButton, @NonNull BottomFadingEdgeScrollView scrollContainer, @NonNull TextView titleText, @NonNull MaterialToolbar toolbar, @NonNull TrialText trialText) {
        this.bottomShadow = bottomShadow;
        this.featuresList = featuresList;
        this.plans = plans;
        this.purchaseButton = purchaseButton;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.trialText = trialText;
    }

    @NonNull
    public static FragmentSubscriptionChoosePlanBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a break it still holds the id whose
        // result was null. For example, if toolbar were missing, the seven earlier checks pass and
        // the message names the toolbar id.
        int id;
        missingId: {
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

            id = R.id.plans;
            VerticalPlansView plans = (VerticalPlansView) b_2.a(id, rootView);
            if (plans == null) {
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

            // title_details must be present for bind to succeed, even though its view is not
            // passed to the constructor.
            id = R.id.title_details;
            TextView titleDetails = (TextView) b_2.a(id, rootView);
            if (titleDetails == null) {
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

            id = R.id.trial_text;
            TrialText trialText = (TrialText) b_2.a(id, rootView);
            if (trialText == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout
            ConstraintLayout root = (ConstraintLayout) rootView;
            // Reached only when all nine lookups were non-null and the root cast to
            // ConstraintLayout succeeded.
            return new FragmentSubscriptionChoosePlanBinding(bottomShadow, featuresList,
                    plans, purchaseButton, scrollContainer, titleText, toolbar, trialText);
        }
        // The name is resolved through the root's resources, so the message shows the full
        // resource name rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
