/*
 * Binds item_subpod by finding its image and text views by id inside the given root, once per bind
 * call.
 */
package com.zenrolio.photocalc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrolio.photocalc.R;

/** View binding of layout item_subpod: b is the picture, c the plain text. */
public final class ItemSubpodBinding implements ViewBinding {
    public final View root;
    public final ImageView b;
    public final TextView c;

    /**
     * b comes from id image and c from id text. Either field is null if its id is absent, rather
     * than failing here.
     */
    private ItemSubpodBinding(View root) {
        this.root = root;
        this.b = root.findViewById(R.id.image);
        this.c = root.findViewById(R.id.text);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemSubpodBinding bind(View view) {
        return new ItemSubpodBinding(view);
    }
}
