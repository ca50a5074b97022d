/*
 * Binds an inflated discount layout by looking up four required child views by ID and wrapping the
 * two text views in a holder with final fields. The lookup stops at the first missing view and
 * reports that view's resource name in a NullPointerException.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

import layoutbinding.LayoutBinding;
import viewlookup.ViewLookup;

public final class IncludeDiscountBinding implements LayoutBinding {

    public final NoEmojiSupportTextView discountExpireText;

    public final NoEmojiSupportTextView discountText;

    public IncludeDiscountBinding(
            NoEmojiSupportTextView discountExpireText,
            NoEmojiSupportTextView discountText) {
        this.discountExpireText = discountExpireText;
        this.discountText = discountText;
    }

    /**
     * Checks views in a fixed order (bottom_space, discount_expire_text, discount_text, image),
     * and the first null result leaves the labeled block.
     */
    public static IncludeDiscountBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.bottom_space;
            Space space = ViewLookup.findChildViewById(id, rootView);
            if (space == null) break missingId;

            id = R.id.discount_expire_text;
            NoEmojiSupportTextView discountExpireText =
                    ViewLookup.findChildViewById(id, rootView);
            if (discountExpireText == null) break missingId;

            id = R.id.discount_text;
            NoEmojiSupportTextView discountText =
                    ViewLookup.findChildViewById(id, rootView);
            if (discountText == null) break missingId;

            id = R.id.image;
            ImageView image = ViewLookup.findChildViewById(id, rootView);
            if (image == null) break missingId;

            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            return new IncludeDiscountBinding(discountExpireText, discountText);
        }
        // For example, if discount_text is absent, id is still R.id.discount_text here, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
