/*
 * Binds item_pod_title, a single TextView, so root and b refer to one view and no lookup is made.
 */
package com.zenrolio.photocalc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of layout item_pod_title: b is the title. */
public final class ItemPodTitleBinding implements ViewBinding {
    public final TextView root;
    public final TextView b;

    private ItemPodTitleBinding(TextView root) {
        this.root = root;
        this.b = root;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static ItemPodTitleBinding bind(View view) {
        // Throws ClassCastException when the view is not a TextView.
        return new ItemPodTitleBinding((TextView) view);
    }
}
