/*
 * Binds a subscription screen layout by finding a container, a purchase button, a scroll view and
 * a shadow view under a given root view, and keeps them in final fields for callers. The static
 * bind method is the entry point. It fetches each child in turn, and the first lookup that returns
 * null stops the sequence and throws a NullPointerException naming that view's resource. If every
 * lookup succeeds, it builds the binding through the constructor.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.zenrolio.foundation.android.userinteraction.subscription.R;

import binding.LayoutBinding;

import views.ViewFinder;

public final class FragmentSubscriptionLongboardBinding implements LayoutBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RoundedButtonRedist purchaseButton;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final View shadow;

    public FragmentSubscriptionLongboardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container, @NonNull RoundedButtonRedist purchaseButton,
                                                 @NonNull ConstraintLayout root, @NonNull ScrollView scrollContainer, @NonNull View shadow) {
        this.container = container;
        this.purchaseButton = purchaseButton;
        this.scrollContainer = scrollContainer;
        this.shadow = shadow;
    }

    @NonNull
    public static FragmentSubscriptionLongboardBinding bind(@NonNull View view) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below. Because id
        // still holds the ID of the failed lookup at that point, the message names that view.
        missingId: {
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewFinder.findById(view, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.purchase_button;
            RoundedButtonRedist purchaseButton = (RoundedButtonRedist) ViewFinder.findById(view, id);
            if (purchaseButton == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a view that is not a ConstraintLayout
            // fails here with a ClassCastException instead of the missing-view message.
            ConstraintLayout root = (ConstraintLayout) view;

            id = R.id.scroll_container;
            ScrollView scrollContainer = (ScrollView) ViewFinder.findById(view, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.shadow;
            View shadow = ViewFinder.findById(view, id);
            if (shadow == null) {
                break missingId;
            }

            return new FragmentSubscriptionLongboardBinding(root, container, purchaseButton, root, scrollContainer, shadow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
