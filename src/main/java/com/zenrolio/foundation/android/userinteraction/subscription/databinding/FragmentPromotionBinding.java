/*
 * Binds the promotion screen's layout. bind passes six ids in turn, each with the given view, to
 * b_2.a and null-checks every result. On success it returns an instance whose final fields hold
 * the root, close button, next button, page indicator, skip text and pager. The checks stop at the
 * first null, so the exception names exactly one id. The header view must be present for bind to
 * succeed, yet no field keeps it.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.rd.PageIndicatorView2;

import u1.a_2;
import u1.b_2;

public final class FragmentPromotionBinding implements a_2 {

    /**
     * The view given to bind, cast to ConstraintLayout only after every check passes, so a root of
     * another type throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RoundedButtonRedist nextButton;

    @NonNull
    public final PageIndicatorView2 pageIndicator;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Assigns fields without any checks of its own; bind calls it only once every result is
     * non-null.
     */
    public FragmentPromotionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull RoundedButtonRedist roundedButtonRedist, @NonNull PageIndicatorView2 pageIndicatorView2, @NonNull TextView textView, @NonNull ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.closeButton = imageView;
        this.nextButton = roundedButtonRedist;
        this.pageIndicator = pageIndicatorView2;
        this.skipButton = textView;
        this.viewPager = viewPager2;
    }

    // Looks up each required child by id; the id tried last names the missing view.
    @NonNull
    public static FragmentPromotionBinding bind(@NonNull View view) {
        int id = R.id.close_button;
        ImageView imageView = (ImageView) b_2.a(id, view);
        if (imageView != null) {
            id = R.id.header;
            TextView textView = (TextView) b_2.a(id, view);
            if (textView != null) {
                id = R.id.next_button;
                RoundedButtonRedist roundedButtonRedist = (RoundedButtonRedist) b_2.a(id, view);
                if (roundedButtonRedist != null) {
                    id = R.id.page_indicator;
                    PageIndicatorView2 pageIndicatorView2 = (PageIndicatorView2) b_2.a(id, view);
                    if (pageIndicatorView2 != null) {
                        id = R.id.skip_button;
                        TextView textView2 = (TextView) b_2.a(id, view);
                        if (textView2 != null) {
                            id = R.id.view_pager;
                            ViewPager2 viewPager2 = (ViewPager2) b_2.a(id, view);
                            if (viewPager2 != null) {
                                // textView2, the skip_button result, fills the skipButton slot;
                                // the header result found earlier is dropped here.
                                return new FragmentPromotionBinding((ConstraintLayout) view, imageView, roundedButtonRedist, pageIndicatorView2, textView2, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails, with id holding the one that failed. For example, if
        // close_button resolves but header does not, the message carries the resource name for
        // R.id.header.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
