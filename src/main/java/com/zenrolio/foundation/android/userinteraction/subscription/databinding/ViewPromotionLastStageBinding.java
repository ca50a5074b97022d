/*
 * Binds the last promotion stage. bind checks eight ids through b_2.a in a fixed order,
 * null-checking each result, and returns seven of them in final fields together with the uncast
 * root view. The image child must be an ImageClipper but is only checked, while the background and
 * foreground images are kept. The plans field here is a PlansView, a different type from the
 * PlansView2 used by the slider binding.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.zenrolio.foundation.android.userinteraction.purchase.BottomCenteredImageView;
import com.zenrolio.foundation.android.userinteraction.purchase.ImageClipper;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView;
import com.rd.PageIndicatorView2;

import u1.a_2;
import u1.b_2;

public final class ViewPromotionLastStageBinding implements a_2 {

    /**
     * The view passed to bind, stored as a plain View so the root's class is never checked.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ImageView imageBackground;

    /**
     * Bound to R.id.image_foreground; the child must be a BottomCenteredImageView, or the cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final BottomCenteredImageView imageForeground;

    @NonNull
    public final PageIndicatorView2 pageIndicator;

    @NonNull
    public final PlansView plans;

    @NonNull
    public final RoundedButtonRedist purchaseButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Argument order is root, background, foreground, indicator, plans, purchase button, title,
     * pager, matching bind's final call.
     */
    public ViewPromotionLastStageBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull BottomCenteredImageView bottomCenteredImageView, @NonNull PageIndicatorView2 pageIndicatorView2, @NonNull PlansView plansView, @NonNull RoundedButtonRedist roundedButtonRedist, @NonNull TextView textView, @NonNull ViewPager2 viewPager2) {
        this.root = view;
        this.imageBackground = imageView;
        this.imageForeground = bottomCenteredImageView;
        this.pageIndicator = pageIndicatorView2;
        this.plans = plansView;
        this.purchaseButton = roundedButtonRedist;
        this.title = textView;
        this.viewPager = viewPager2;
    }

    // Looks up each required child by id; the id tried last names the missing view.
    @NonNull
    public static ViewPromotionLastStageBinding bind(@NonNull View view) {
        int id = R.id.image;
        // image is the first id tried and must be an ImageClipper, yet its reference is dropped
        // after this check.
        if (((ImageClipper) b_2.a(id, view)) != null) {
            id = R.id.image_background;
            ImageView imageView = (ImageView) b_2.a(id, view);
            if (imageView != null) {
                id = R.id.image_foreground;
                BottomCenteredImageView bottomCenteredImageView = (BottomCenteredImageView) b_2.a(id, view);
                if (bottomCenteredImageView != null) {
                    id = R.id.page_indicator;
                    PageIndicatorView2 pageIndicatorView2 = (PageIndicatorView2) b_2.a(id, view);
                    if (pageIndicatorView2 != null) {
                        id = R.id.plans;
                        PlansView plansView = (PlansView) b_2.a(id, view);
                        if (plansView != null) {
                            id = R.id.purchase_button;
                            RoundedButtonRedist roundedButtonRedist = (RoundedButtonRedist) b_2.a(id, view);
                            if (roundedButtonRedist != null) {
                                id = R.id.title;
                                TextView textView = (TextView) b_2.a(id, view);
                                if (textView != null) {
                                    id = R.id.view_pager;
                                    ViewPager2 viewPager2 = (ViewPager2) b_2.a(id, view);
                                    if (viewPager2 != null) {
                                        return new ViewPromotionLastStageBinding(view, imageView, bottomCenteredImageView, pageIndicatorView2, plansView, roundedButtonRedist, textView, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first child whose result came back null. With image and image_background
        // present but image_foreground missing, the message carries R.id.image_foreground.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
