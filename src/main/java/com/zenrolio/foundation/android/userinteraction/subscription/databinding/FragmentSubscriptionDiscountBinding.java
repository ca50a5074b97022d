/*
 * Binds the discount subscription fragment. bind requires fourteen ids under a ConstraintLayout
 * root and hands thirteen of the found views to the constructor; the image must exist but is not
 * passed on. The first null lookup stops the process and is reported by resource name in a
 * NullPointerException. A layout change that drops or renames one of these ids therefore fails at
 * bind time rather than later.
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
import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlansView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Every field is final and set only by the constructor, in parameter order. bind looks views up in
 * alphabetical id order, so adding a view means updating the field list, the constructor and the
 * bind call together.
 */
public final class FragmentSubscriptionDiscountBinding implements a_2 {
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final View bottomShadow;
    @NonNull
    public final TextView discountExpireText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final LinearLayout featuresList;
    @NonNull
    public final DiscountPlansView plans;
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

    /**
     * The constructor performs no checks; bind upholds the non-null contract on the fields by
     * calling it only after every lookup succeeded.
     */
    public FragmentSubscriptionDiscountBinding(@NonNull FrameLayout bottomContainer, @NonNull View bottomShadow, @NonNull TextView discountExpireText, @NonNull TextView discountText, @NonNull LinearLayout featuresList, @NonNull DiscountPlansView plans, @NonNull RedistButton purchaseButton, @NonNull BottomFadingEdgeScrollView scrollContainer, @NonNull TextView skipButton, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull MaterialToolbar toolbar, @NonNull View topShadow) {
        this.bottomContainer = bottomContainer;
        this.bottomShadow = bottomShadow;
        this.discountExpireText = discountExpireText;
        this.discountText = discountText;
        this.featuresList = featuresList;
        this.plans = plans;
        this.purchaseButton = purchaseButton;
        this.scrollContainer = scrollContainer;
        this.skipButton = skipButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.topShadow = topShadow;
    }

    @NonNull
    public static FragmentSubscriptionDiscountBinding bind(@NonNull View rootView) {
        // id carries the resource id of the current lookup out of the labelled block, because the
        // throw needs to know which view was missing.
        int id;
        // Each step assigns id, looks the view up and breaks on null. For example, with
        // bottom_container, bottom_shadow and discount_expire_text present but discount_text
        // absent, the fourth break fires with id set to R.id.discount_text.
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

            id = R.id.discount_expire_text;
            TextView discountExpireText = (TextView) b_2.a(id, rootView);
            if (discountExpireText == null) {
                break missingId;
            }

            id = R.id.discount_text;
            TextView discountText = (TextView) b_2.a(id, rootView);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.features_list;
            LinearLayout featuresList = (LinearLayout) b_2.a(id, rootView);
            if (featuresList == null) {
                break missingId;
            }

            // The image lookup gates success like the others, but its result is not handed to the
            // constructor.
            id = R.id.image;
            ImageView image = (ImageView) b_2.a(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.plans;
            DiscountPlansView plans = (DiscountPlansView) b_2.a(id, rootView);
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

            // The root view must be a ConstraintLayout
            ConstraintLayout root = (ConstraintLayout) rootView;
            // Runs only after all fourteen lookups succeed and the ConstraintLayout cast above
            // passes. A root of another type fails that cast with a ClassCastException instead of
            // producing the missing-id message.
            return new FragmentSubscriptionDiscountBinding(bottomContainer, bottomShadow,
                    discountExpireText, discountText, featuresList, plans, purchaseButton, scrollContainer, skipButton,
                    subtitleText, titleText, toolbar, topShadow);
        }
        // The message is the fixed prefix followed by the resource name of the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
