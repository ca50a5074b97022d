/*
 * Binds item_attribution_wolfram, whose root view is itself the TextView, so root and b are the
 * same object.
 */
package com.zenrolio.photocalc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of layout item_attribution_wolfram: b is the link. */
public final class ItemAttributionWolframBinding implements ViewBinding {
    public final TextView root;
    public final TextView b;

    private ItemAttributionWolframBinding(TextView root) {
        this.root = root;
        this.b = root;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static ItemAttributionWolframBinding bind(View view) {
        // The cast throws ClassCastException if the given view is not a TextView.
        return new ItemAttributionWolframBinding((TextView) view);
    }
}
