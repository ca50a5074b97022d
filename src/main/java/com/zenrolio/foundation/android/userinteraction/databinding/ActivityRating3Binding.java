/*
 * Binds the views of a rating screen layout to typed fields. bind walks a fixed list of child IDs
 * under the given root and casts each lookup to its expected widget type. Only when every lookup
 * succeeds does it build the binding, with the ConstraintLayout root, a button, image and text
 * views, two containers and five StarView stars. The first ID that cannot be found stops the walk
 * and is named in a NullPointerException, so a partly bound object is never returned. All fields
 * are final and are set once in the constructor.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.rating.StarView;

/**
 * Instances come from bind, which supplies only views it found. getRoot exposes the layout root,
 * as the ViewBinding interface requires.
 */
public final class ActivityRating3Binding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; a root of any other type fails with
     * ClassCastException inside bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final View background;

    @NonNull
    public final ButtonRedist button;

    @NonNull
    public final ImageView faceImage;

    @NonNull
    public final ImageView fiveStarIndicator;

    @NonNull
    public final ImageView introStar;

    @NonNull
    public final TextView messageDescText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final FrameLayout rateTextContainer;

    @NonNull
    public final LinearLayout ratingDescriptionContainer;

    /**
     * The five stars are StarView instances, so the layout must declare that custom view type for
     * star1 through star5, or the casts in bind fail.
     */
    @NonNull
    public final StarView star1;

    @NonNull
    public final StarView star2;

    @NonNull
    public final StarView star3;

    @NonNull
    public final StarView star4;

    @NonNull
    public final StarView star5;

    /**
     * touchOutside is the last lookup in bind, so it is checked only after every other view has
     * been found.
     */
    @NonNull
    public final View touchOutside;

    /**
     * Stores each view as given and does no checks of its own, so any caller other than bind must
     * pass non-null views from the same layout.
     */
    public ActivityRating3Binding(
        @NonNull ConstraintLayout rootView,
        @NonNull View background,
        @NonNull ButtonRedist button,
        @NonNull ImageView faceImage,
        @NonNull ImageView fiveStarIndicator,
        @NonNull ImageView introStar,
        @NonNull TextView messageDescText,
        @NonNull TextView messageText,
        @NonNull TextView rateText,
        @NonNull FrameLayout rateTextContainer,
        @NonNull LinearLayout ratingDescriptionContainer,
        @NonNull StarView star1,
        @NonNull StarView star2,
        @NonNull StarView star3,
        @NonNull StarView star4,
        @NonNull StarView star5,
        @NonNull View touchOutside
    ) {
        this.rootView = rootView;
        this.background = background;
        this.button = button;
        this.faceImage = faceImage;
        this.fiveStarIndicator = fiveStarIndicator;
        this.introStar = introStar;
        this.messageDescText = messageDescText;
        this.messageText = messageText;
        this.rateText = rateText;
        this.rateTextContainer = rateTextContainer;
        this.ratingDescriptionContainer = ratingDescriptionContainer;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.touchOutside = touchOutside;
    }

    /**
     * Lookups run in a fixed order, and id always holds the ID currently being looked up. When a
     * lookup returns null, control falls out of the nested ifs with id naming exactly the missing
     * view. Each result is cast to its declared type before the null check, so a view of the wrong
     * class throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ActivityRating3Binding bind(@NonNull View rootView) {
        int id = R.id.background;
        // ViewBindings.findChildViewById looks the ID up beneath rootView and returns null when it
        // is absent, which is what drives the fall-through below.
        View background = ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.button;
            // Cast to ButtonRedist, so the layout's button must be that component or a subclass of
            // it.
            ButtonRedist button = (ButtonRedist) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.face_image;
                ImageView faceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (faceImage != null) {
                    id = R.id.five_star_indicator;
                    ImageView fiveStarIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (fiveStarIndicator != null) {
                        id = R.id.intro_star;
                        ImageView introStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (introStar != null) {
                            id = R.id.message_desc_text;
                            TextView messageDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (messageDescText != null) {
                                id = R.id.message_text;
                                TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (messageText != null) {
                                    id = R.id.rate_text;
                                    TextView rateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (rateText != null) {
                                        id = R.id.rate_text_container;
                                        FrameLayout rateTextContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (rateTextContainer != null) {
                                            id = R.id.rating_description;
                                            TextView ratingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (ratingDescription != null) {
                                                id = R.id.rating_description_container;
                                                LinearLayout ratingDescriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (ratingDescriptionContainer != null) {
                                                    id = R.id.star1;
                                                    // Stars are fetched in order from star1 to star5. If
                                                    // star3 is missing, for example, star1 and star2
                                                    // were found, id equals R.id.star3, and the error
                                                    // message names that resource.
                                                    StarView star1 = (StarView) ViewBindings.findChildViewById(rootView, id);
                                                    if (star1 != null) {
                                                        id = R.id.star2;
                                                        StarView star2 = (StarView) ViewBindings.findChildViewById(rootView, id);
                                                        if (star2 != null) {
                                                            id = R.id.star3;
                                                            StarView star3 = (StarView) ViewBindings.findChildViewById(rootView, id);
                                                            if (star3 != null) {
                                                                id = R.id.star4;
                                                                StarView star4 = (StarView) ViewBindings.findChildViewById(rootView, id);
                                                                if (star4 != null) {
                                                                    id = R.id.star5;
                                                                    StarView star5 = (StarView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (star5 != null) {
                                                                        id = R.id.touch_outside;
                                                                        // Last of the seventeen required lookups. Only when
                                                                        // it succeeds is the binding constructed, with the
                                                                        // root cast to ConstraintLayout.
                                                                        View touchOutside = ViewBindings.findChildViewById(rootView, id);
                                                                        if (touchOutside != null) {
                                                                            return new ActivityRating3Binding((ConstraintLayout) rootView, background, button, faceImage, fiveStarIndicator, introStar, messageDescText, messageText, rateText, rateTextContainer, ratingDescriptionContainer, star1, star2, star3, star4, star5, touchOutside);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so a caller that catches only
        // other exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
