/*
 * Checks that an inflated cross-promotion container has its required app-list child. If the child
 * is missing, it throws with that view's resource name.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView;

import binding.Binding;
import binding.BindingUtils;

public final class ContainerCrossPromotionBinding implements Binding {
    @NonNull
    public static ContainerCrossPromotionBinding bind(@NonNull View rootView) {
        // Checks the required child views; the first missing ID is reported
        int id;
        // The labeled block lets a failed lookup jump straight to the throw below with id already
        // set. Success returns from inside the block.
        missingId: {
            CrossPromoDrawerPlusAppListView crossPromotionAppList = BindingUtils.findChildView(R.id.cross_promotion_app_list, rootView);
            if (crossPromotionAppList == null) {
                id = R.id.cross_promotion_app_list;
                break missingId;
            }

            // The root must be a ScrollView, or the cast throws ClassCastException.
            ScrollView root = (ScrollView) rootView;
            return new ContainerCrossPromotionBinding();
        }
        // Turns the numeric id into its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
