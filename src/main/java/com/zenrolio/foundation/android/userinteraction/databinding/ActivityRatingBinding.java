/*
 * Binds the views of a rating screen's layout to typed fields so callers can reach them without
 * repeated lookups. The static bind method checks resource ids one by one in a fixed order,
 * calling b_2.a with each id and the given root view, and stops at the first null result. If every
 * check passes, the results are handed to the constructor, which only stores them in public final
 * fields. If one fails, the id of the failing check is turned into its resource name and thrown in
 * a NullPointerException, so a layout mismatch shows up at bind time rather than later. Some views
 * are required to exist but are not kept in fields.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;

import f2.a_2;
import f2.b_2;

/**
 * Holds one reference per kept view of the rating layout; instances are meant to come from bind,
 * which guarantees each field was non-null when stored.
 */
public final class ActivityRatingBinding implements a_2 {
    @NonNull
    public final View background;
    @NonNull
    public final RoundedButtonRedist button;
    @NonNull
    public final ImageView faceImage;
    @NonNull
    public final TextView faceText;
    @NonNull
    public final LottieAnimationView fireworks;
    @NonNull
    public final TextView fiveStarText;
    /**
     * The same view object that was passed to bind, stored as a ConstraintLayout because bind
     * casts it before construction.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView star1;
    @NonNull
    public final ImageView star2;
    @NonNull
    public final ImageView star3;
    @NonNull
    public final ImageView star4;
    @NonNull
    public final ImageView star5;
    @NonNull
    public final View touchOutside;

    public ActivityRatingBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull RoundedButtonRedist button, @NonNull ImageView faceImage, @NonNull TextView faceText, @NonNull LottieAnimationView fireworks, @NonNull TextView fiveStarText, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5, @NonNull View touchOutside) {
        this.rootView = rootView;
        this.background = background;
        this.button = button;
        this.faceImage = faceImage;
        this.faceText = faceText;
        this.fireworks = fireworks;
        this.fiveStarText = fiveStarText;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.touchOutside = touchOutside;
    }

    @NonNull
    public static ActivityRatingBinding bind(@NonNull View rootView) {
        // Assigned only on the failure path, after every successful lookup has already returned.
        String missingId;

        // i is overwritten just before each lookup, so when any check fails it still holds the id
        // of that lookup; for example, if the star3 result is null, the chain falls through with i
        // equal to R.id_2.star3 and the error names that id.
        int i = R.id_2.background;
        View background = b_2.a(i, rootView);
        if (background != null) {
            i = R.id_2.button;
            // Each result is cast to the expected widget type before the null check, so a view of
            // the wrong class under this id fails with a ClassCastException rather than the
            // missing-view error.
            RoundedButtonRedist button = (RoundedButtonRedist) b_2.a(i, rootView);
            if (button != null) {
                i = R.id_2.face_image;
                ImageView faceImage = (ImageView) b_2.a(i, rootView);
                if (faceImage != null) {
                    i = R.id_2.face_text;
                    TextView faceText = (TextView) b_2.a(i, rootView);
                    if (faceText != null) {
                        i = R.id_2.fireworks;
                        LottieAnimationView fireworks = (LottieAnimationView) b_2.a(i, rootView);
                        if (fireworks != null) {
                            i = R.id_2.five_star_text;
                            TextView fiveStarText = (TextView) b_2.a(i, rootView);
                            if (fiveStarText != null) {
                                i = R.id_2.guideline;
                                // The guideline, intro star and rate text must be present for bind
                                // to succeed, but none of them is passed to the constructor or
                                // stored in a field.
                                Guideline guideline = (Guideline) b_2.a(i, rootView);
                                if (guideline != null) {
                                    i = R.id_2.intro_star;
                                    ImageView introStar = (ImageView) b_2.a(i, rootView);
                                    if (introStar != null) {
                                        i = R.id_2.rate_text;
                                        TextView rateText = (TextView) b_2.a(i, rootView);
                                        if (rateText != null) {
                                            i = R.id_2.star1;
                                            ImageView star1 = (ImageView) b_2.a(i, rootView);
                                            if (star1 != null) {
                                                i = R.id_2.star2;
                                                ImageView star2 = (ImageView) b_2.a(i, rootView);
                                                if (star2 != null) {
                                                    i = R.id_2.star3;
                                                    ImageView star3 = (ImageView) b_2.a(i, rootView);
                                                    if (star3 != null) {
                                                        i = R.id_2.star4;
                                                        ImageView star4 = (ImageView) b_2.a(i, rootView);
                                                        if (star4 != null) {
                                                            i = R.id_2.star5;
                                                            ImageView star5 = (ImageView) b_2.a(i, rootView);
                                                            if (star5 != null) {
                                                                i = R.id_2.stars;
                                                                // The stars Group and stars Flow are likewise
                                                                // required but not kept; checking them here means a
                                                                // layout that drops either one is rejected at bind
                                                                // time.
                                                                Group stars = (Group) b_2.a(i, rootView);
                                                                if (stars != null) {
                                                                    i = R.id_2.stars_flow;
                                                                    Flow starsFlow = (Flow) b_2.a(i, rootView);
                                                                    if (starsFlow != null) {
                                                                        i = R.id_2.touch_outside;
                                                                        View touchOutside = b_2.a(i, rootView);
                                                                        if (touchOutside != null) {
                                                                            // Reached only when all sixteen results are
                                                                            // non-null; rootView is cast to ConstraintLayout
                                                                            // here, so a root of another type throws a
                                                                            // ClassCastException even after every lookup has
                                                                            // succeeded.
                                                                            return new ActivityRatingBinding((ConstraintLayout) rootView, background, button, faceImage, faceText, fireworks, fiveStarText, star1, star2, star3, star4, star5, touchOutside);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null result leaves the nested chain and lands here; getResourceName converts the
        // failing id into its full package, type and entry name for the message.
        missingId = rootView.getResources().getResourceName(i);
        // The missing view is reported as a NullPointerException, so callers see the same
        // exception type no matter which of the sixteen checks failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
