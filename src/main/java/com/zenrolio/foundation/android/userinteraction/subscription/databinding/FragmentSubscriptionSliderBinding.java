/*
 * Binds the subscription slider layout. bind passes ten ids to b_2.a in a fixed order, null-checks
 * each result, and returns eight of them in final fields. action_bar and top_container must be
 * present for bind to succeed, but neither is stored. Unlike the promotion binding, no root field
 * is kept, so the passed view is neither cast nor retained. The first id whose result is null is
 * the one reported in the exception.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView2;
import com.rd.PageIndicatorView2;

import u1.a_2;
import u1.b_2;

public final class FragmentSubscriptionSliderBinding implements a_2 {

    /**
     * Bound to R.id.close_button. It is checked after action_bar, so a missing action bar is
     * reported first even when this view exists.
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * Bound to R.id.close_button_container, a FrameLayout held separately from the close image
     * itself.
     */
    @NonNull
    public final FrameLayout closeButtonContainer;

    /**
     * Bound to R.id.divider and typed as plain View, so any widget class with that id is accepted
     * without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final PageIndicatorView2 pageIndicator;

    /**
     * Bound to R.id.plans; the child must be a PlansView2, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final PlansView2 plans;

    @NonNull
    public final RoundedButtonRedist purchaseButton;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order follows field order, not check order, so bind must pass findChildViewById
     * third and roundedButtonRedist sixth to match.
     */
    public FragmentSubscriptionSliderBinding(@NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull View view, @NonNull PageIndicatorView2 pageIndicatorView2, @NonNull PlansView2 plansView2, @NonNull RoundedButtonRedist roundedButtonRedist, @NonNull TextView textView, @NonNull ViewPager2 viewPager2) {
        this.closeButton = imageView;
        this.closeButtonContainer = frameLayout;
        this.divider = view;
        this.pageIndicator = pageIndicatorView2;
        this.plans = plansView2;
        this.purchaseButton = roundedButtonRedist;
        this.skipButton = textView;
        this.viewPager = viewPager2;
    }

    // Looks up each required child by id; the id tried last names the missing view.
    @NonNull
    public static FragmentSubscriptionSliderBinding bind(@NonNull View view) {
        int id = R.id.action_bar;
        // action_bar is only tested for presence; the local is never passed on.
        RelativeLayout relativeLayout = (RelativeLayout) b_2.a(id, view);
        if (relativeLayout != null) {
            id = R.id.close_button;
            ImageView imageView = (ImageView) b_2.a(id, view);
            if (imageView != null) {
                id = R.id.close_button_container;
                FrameLayout frameLayout = (FrameLayout) b_2.a(id, view);
                if (frameLayout != null) {
                    id = R.id.divider;
                    View findChildViewById = b_2.a(id, view);
                    if (findChildViewById != null) {
                        id = R.id.page_indicator;
                        PageIndicatorView2 pageIndicatorView2 = (PageIndicatorView2) b_2.a(id, view);
                        if (pageIndicatorView2 != null) {
                            id = R.id.plans;
                            PlansView2 plansView2 = (PlansView2) b_2.a(id, view);
                            if (plansView2 != null) {
                                id = R.id.purchase_button;
                                RoundedButtonRedist roundedButtonRedist = (RoundedButtonRedist) b_2.a(id, view);
                                if (roundedButtonRedist != null) {
                                    id = R.id.skip_button;
                                    TextView textView = (TextView) b_2.a(id, view);
                                    if (textView != null) {
                                        id = R.id.top_container;
                                        // top_container is likewise only tested; if it is missing,
                                        // the chain stops before view_pager is tried.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) b_2.a(id, view);
                                        if (constraintLayout != null) {
                                            id = R.id.view_pager;
                                            ViewPager2 viewPager2 = (ViewPager2) b_2.a(id, view);
                                            if (viewPager2 != null) {
                                                return new FragmentSubscriptionSliderBinding(imageView, frameLayout, findChildViewById, pageIndicatorView2, plansView2, roundedButtonRedist, textView, viewPager2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to skip_button exists but top_container does not, the
        // message carries R.id.top_container's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
