/*
 * Checks an inflated drawer row for its required text and toggle children and wraps the row's root
 * view. Lookups run in order and stop at the first missing child, which is named in the thrown
 * exception.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.zenrolio.foundation.android.userinteraction.R;

import binding.Binding;
import binding.BindingUtils;

public final class DrawerItemWithToggleBinding implements Binding {
    @NonNull
    public final View rootView;

    public DrawerItemWithToggleBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static DrawerItemWithToggleBinding bind(@NonNull View rootView) {
        // Checks the required child views; the first missing ID is reported
        int id;
        missingId: {
            // The text is checked first, so if both children are missing the message names
            // R.id.text.
            TextView text = BindingUtils.findChildView(R.id.text, rootView);
            if (text == null) {
                id = R.id.text;
                break missingId;
            }

            // Reached only after the text view was found.
            SwitchCompat toggle = BindingUtils.findChildView(R.id.toggle, rootView);
            if (toggle == null) {
                id = R.id.toggle;
                break missingId;
            }

            // Both required children exist. Only the root view is kept.
            return new DrawerItemWithToggleBinding(rootView);
        }
        // Converts the id of the missing child into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
