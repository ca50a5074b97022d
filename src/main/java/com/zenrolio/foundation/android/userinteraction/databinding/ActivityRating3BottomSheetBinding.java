/*
 * Checks that an inflated rating bottom-sheet layout holds every required child view, then wraps
 * two of them, the background and the touch-outside area, in a holder whose fields never change.
 * The bind method walks a fixed list of eighteen resource IDs in order. It casts each result of
 * b_2.a to its expected widget type and goes deeper only while that result is non-null. When a
 * check fails, the ID last tried becomes a resource name in the thrown message, so callers get
 * either a fully checked binding or an exception, never a partial one.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.rating.StarView;
import com.google.android.material.appbar.MaterialToolbar;

import v1.a_2;
import v1.b_2;

/**
 * Instances come from bind or from the constructor, and both references are final, so a binding
 * keeps pointing at the same two views for its whole life.
 */
public final class ActivityRating3BottomSheetBinding implements a_2 {
    /**
     * Holds the view found under R.id.background, which is the first ID bind checks.
     */
    @NonNull
    public final View background;
    /**
     * Holds the view found under R.id.touch_outside, which is the last ID bind checks before
     * building the binding.
     */
    @NonNull
    public final View touchOutside;

    /**
     * Stores the arguments without checking them, and the annotations only document the
     * expectation, so bind is the path that actually guarantees both views were found.
     */
    public ActivityRating3BottomSheetBinding(@NonNull View background, @NonNull View touchOutside) {
        this.background = background;
        this.touchOutside = touchOutside;
    }

    @NonNull
    public static ActivityRating3BottomSheetBinding bind(@NonNull View view) {
        // rootViewId is reassigned just before each lookup, so after any failed check it names
        // exactly the missing view. For example, if star3 is absent, the checks for background
        // through star2 pass, rootViewId was just set to R.id.star3, and the exception names that
        // resource.
        int rootViewId = R.id.background;
        View background = b_2.a(rootViewId, view);
        if (background != null) {
            rootViewId = R.id.button;
            // The cast runs before the null check, so a view of another class under this ID throws
            // ClassCastException rather than the missing-view exception; the same holds for every
            // typed lookup below.
            ButtonRedist button = (ButtonRedist) b_2.a(rootViewId, view);
            if (button != null) {
                rootViewId = R.id.face_image;
                ImageView faceImage = (ImageView) b_2.a(rootViewId, view);
                if (faceImage != null) {
                    rootViewId = R.id.five_star_indicator;
                    ImageView fiveStarIndicator = (ImageView) b_2.a(rootViewId, view);
                    if (fiveStarIndicator != null) {
                        rootViewId = R.id.intro_star;
                        ImageView introStar = (ImageView) b_2.a(rootViewId, view);
                        if (introStar != null) {
                            rootViewId = R.id.message_desc_text;
                            TextView messageDescText = (TextView) b_2.a(rootViewId, view);
                            if (messageDescText != null) {
                                rootViewId = R.id.message_text;
                                TextView messageText = (TextView) b_2.a(rootViewId, view);
                                if (messageText != null) {
                                    rootViewId = R.id.rate_text;
                                    TextView rateText = (TextView) b_2.a(rootViewId, view);
                                    if (rateText != null) {
                                        rootViewId = R.id.rate_text_container;
                                        FrameLayout rateTextContainer = (FrameLayout) b_2.a(rootViewId, view);
                                        if (rateTextContainer != null) {
                                            rootViewId = R.id.rating_description;
                                            TextView ratingDescription = (TextView) b_2.a(rootViewId, view);
                                            if (ratingDescription != null) {
                                                rootViewId = R.id.rating_description_container;
                                                LinearLayout ratingDescriptionContainer = (LinearLayout) b_2.a(rootViewId, view);
                                                if (ratingDescriptionContainer != null) {
                                                    rootViewId = R.id.star1;
                                                    // All five stars are required and checked in order
                                                    // from star1 to star5, so a missing star reports the
                                                    // lowest-numbered absent one.
                                                    StarView star1 = (StarView) b_2.a(rootViewId, view);
                                                    if (star1 != null) {
                                                        rootViewId = R.id.star2;
                                                        StarView star2 = (StarView) b_2.a(rootViewId, view);
                                                        if (star2 != null) {
                                                            rootViewId = R.id.star3;
                                                            StarView star3 = (StarView) b_2.a(rootViewId, view);
                                                            if (star3 != null) {
                                                                rootViewId = R.id.star4;
                                                                StarView star4 = (StarView) b_2.a(rootViewId, view);
                                                                if (star4 != null) {
                                                                    rootViewId = R.id.star5;
                                                                    StarView star5 = (StarView) b_2.a(rootViewId, view);
                                                                    if (star5 != null) {
                                                                        rootViewId = R.id.toolbar;
                                                                        MaterialToolbar toolbar = (MaterialToolbar) b_2.a(rootViewId, view);
                                                                        if (toolbar != null) {
                                                                            rootViewId = R.id.touch_outside;
                                                                            View touchOutside = b_2.a(rootViewId, view);
                                                                            // This branch is reached only when all eighteen
                                                                            // lookups succeeded. The root cast that follows
                                                                            // throws ClassCastException if view is not a
                                                                            // ConstraintLayout, even though every child was
                                                                            // found.
                                                                            if (touchOutside != null) {
                                                                                // The root view must be a ConstraintLayout
                                                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                                                return new ActivityRating3BottomSheetBinding(background,
                                                                                        touchOutside);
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

        // Reached only by falling out of a failed null check. getResourceName throws
        // Resources.NotFoundException if the ID does not name a resource in view's resources.
        String missingId = view.getResources().getResourceName(rootViewId);
        // The message is the fixed prefix followed by the full resource name, such as a package,
        // type and entry name for R.id.star3.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
