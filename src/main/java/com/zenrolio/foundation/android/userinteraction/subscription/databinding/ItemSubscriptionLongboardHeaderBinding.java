/*
 * Binds a header item layout with an image, a purchase button, a subtitle, a title and a trial
 * text view under a ConstraintLayout root, and stores each in a final field. The static bind
 * method looks up the five children in a set order. It stops at the first one that is null and
 * throws a NullPointerException naming that view's resource. Otherwise it passes all five to the
 * constructor, which takes the views as given without checking them.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

import binding.LayoutBinding;

import views.ViewFinder;

public final class ItemSubscriptionLongboardHeaderBinding implements LayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RoundedButtonRedist purchaseButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TrialText trial;
    public ItemSubscriptionLongboardHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                                                   @NonNull RoundedButtonRedist purchaseButton, @NonNull TextView subtitle, @NonNull TextView title,
                                                   @NonNull TrialText trial) {
        this.rootView = rootView;
        this.image = image;
        this.purchaseButton = purchaseButton;
        this.subtitle = subtitle;
        this.title = title;
        this.trial = trial;
    }

    @NonNull
    public static ItemSubscriptionLongboardHeaderBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress, so the throw below can name it after a break.
        int id;
        // The lookup order decides which view is reported. If the image and purchase button are
        // found but the subtitle is missing, the break leaves id at R.id.subtitle, and neither the
        // title nor the trial is looked up.
        missingId: {
            id = R.id.image;
            ImageView image = (ImageView) ViewFinder.findById(view, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.purchase_button;
            RoundedButtonRedist purchaseButton = (RoundedButtonRedist) ViewFinder.findById(view, id);
            if (purchaseButton == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewFinder.findById(view, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewFinder.findById(view, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.trial;
            TrialText trial = (TrialText) ViewFinder.findById(view, id);
            if (trial == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // fails with ClassCastException only after all five lookups succeed.
            return new ItemSubscriptionLongboardHeaderBinding((ConstraintLayout) view, image, purchaseButton, subtitle, title,
                    trial);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
