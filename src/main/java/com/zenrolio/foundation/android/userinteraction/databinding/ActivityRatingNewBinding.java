/*
 * Binds a second rating screen layout to typed fields through the project's LayoutBinding
 * interface, using ChildViews.find for each lookup. bind checks a fixed sequence of required IDs
 * under the root, including a Guideline and a Group, and casts each result to its widget type. It
 * builds the binding only after all of them are found, and the first missing ID is named in a
 * NullPointerException. In this layout the stars are plain ImageViews, and the screen includes a
 * Lottie animation view.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import binding.ChildViews;
import binding.LayoutBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;

/**
 * The layout root is available through the public rootView field, and bind is the way to obtain a
 * fully populated instance.
 */
public final class ActivityRatingNewBinding implements LayoutBinding {
    /**
     * The root given to bind, cast to ConstraintLayout only after every child lookup has passed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final RoundedButtonRedist button;

    @NonNull
    public final ImageView faceImage;

    @NonNull
    public final TextView faceText;

    /**
     * Holds the view found under R.id.fireworks. The field name differs from the ID, so searching
     * the layout for fireworksAnimation will not find it.
     */
    @NonNull
    public final LottieAnimationView fireworksAnimation;

    @NonNull
    public final TextView fiveStarText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final TextView ratingDescription;

    /**
     * The stars here are plain ImageViews, so any ImageView subclass in the layout satisfies the
     * casts for star1 through star5.
     */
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

    /**
     * touchOutside is looked up last, after the stars group.
     */
    @NonNull
    public final View touchOutside;

    /**
     * Assigns each view to its field without checks; bind passes the views in this parameter
     * order.
     */
    public ActivityRatingNewBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View background,
        @NonNull RoundedButtonRedist button,
        @NonNull ImageView faceImage,
        @NonNull TextView faceText,
        @NonNull LottieAnimationView fireworksAnimation,
        @NonNull TextView fiveStarText,
        @NonNull TextView rateText,
        @NonNull TextView ratingDescription,
        @NonNull ImageView star1,
        @NonNull ImageView star2,
        @NonNull ImageView star3,
        @NonNull ImageView star4,
        @NonNull ImageView star5,
        @NonNull View touchOutside
    ) {
        this.rootView = rootView;
        this.background = background;
        this.button = button;
        this.faceImage = faceImage;
        this.faceText = faceText;
        this.fireworksAnimation = fireworksAnimation;
        this.fiveStarText = fiveStarText;
        this.rateText = rateText;
        this.ratingDescription = ratingDescription;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.touchOutside = touchOutside;
    }

    /**
     * Each step sets id before its lookup, so after a failed lookup control drops out of the
     * nested ifs with id naming the missing view. A view of the wrong widget type fails earlier,
     * with ClassCastException from the cast rather than the missing-view message.
     */
    @NonNull
    public static ActivityRatingNewBinding bind(@NonNull View rootView) {
        int id = R.id.background;
        // ChildViews.find takes the ID first and the root second.
        View background = ChildViews.find(id, rootView);
        if (background != null) {
            id = R.id.button;
            RoundedButtonRedist button = (RoundedButtonRedist) ChildViews.find(id, rootView);
            if (button != null) {
                id = R.id.face_image;
                ImageView faceImage = (ImageView) ChildViews.find(id, rootView);
                if (faceImage != null) {
                    id = R.id.face_text;
                    TextView faceText = (TextView) ChildViews.find(id, rootView);
                    if (faceText != null) {
                        id = R.id.fireworks;
                        // Cast to LottieAnimationView, so the layout must use that view type under
                        // R.id.fireworks.
                        LottieAnimationView fireworks = (LottieAnimationView) ChildViews.find(id, rootView);
                        if (fireworks != null) {
                            id = R.id.five_star_text;
                            TextView fiveStarText = (TextView) ChildViews.find(id, rootView);
                            if (fiveStarText != null) {
                                id = R.id.guideline;
                                // The Guideline and Group lookups are part of the required
                                // sequence, so a layout without them fails bind.
                                Guideline guideline = (Guideline) ChildViews.find(id, rootView);
                                if (guideline != null) {
                                    id = R.id.intro_star;
                                    ImageView introStar = (ImageView) ChildViews.find(id, rootView);
                                    if (introStar != null) {
                                        id = R.id.rate_text;
                                        TextView rateText = (TextView) ChildViews.find(id, rootView);
                                        if (rateText != null) {
                                            id = R.id.rate_text_container;
                                            FrameLayout rateTextContainer = (FrameLayout) ChildViews.find(id, rootView);
                                            if (rateTextContainer != null) {
                                                id = R.id.rating_description;
                                                TextView ratingDescription = (TextView) ChildViews.find(id, rootView);
                                                if (ratingDescription != null) {
                                                    id = R.id.star1;
                                                    // star1 through star5 are checked in order, so the
                                                    // lowest-numbered missing star is the one reported.
                                                    ImageView star1 = (ImageView) ChildViews.find(id, rootView);
                                                    if (star1 != null) {
                                                        id = R.id.star2;
                                                        ImageView star2 = (ImageView) ChildViews.find(id, rootView);
                                                        if (star2 != null) {
                                                            id = R.id.star3;
                                                            ImageView star3 = (ImageView) ChildViews.find(id, rootView);
                                                            if (star3 != null) {
                                                                id = R.id.star4;
                                                                ImageView star4 = (ImageView) ChildViews.find(id, rootView);
                                                                if (star4 != null) {
                                                                    id = R.id.star5;
                                                                    ImageView star5 = (ImageView) ChildViews.find(id, rootView);
                                                                    if (star5 != null) {
                                                                        id = R.id.stars;
                                                                        // Group cast for R.id.stars; if it is absent, bind
                                                                        // fails even when all five star images exist.
                                                                        Group stars = (Group) ChildViews.find(id, rootView);
                                                                        if (stars != null) {
                                                                            id = R.id.touch_outside;
                                                                            View touchOutside = ChildViews.find(id, rootView);
                                                                            if (touchOutside != null) {
                                                                                // Reached only after all eighteen lookups succeed.
                                                                                // The root is cast to ConstraintLayout here, so a
                                                                                // root of another type throws ClassCastException at
                                                                                // this point.
                                                                                return new ActivityRatingNewBinding((ConstraintLayout) rootView, background, button, faceImage, faceText, fireworks, fiveStarText, rateText, ratingDescription, star1, star2, star3, star4, star5, touchOutside);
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
        }
        // For example, if R.id.five_star_text is missing, id still holds that ID when the ifs
        // unwind, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
