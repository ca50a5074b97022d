/*
 * A MaterialButton that keeps the click listener handed to setOnClickListener in a field instead
 * of registering it. The listener actually attached to the view is the one the three-argument
 * constructor installs through super, and every other constructor reaches that constructor.
 */
package com.zenrolio.foundation.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zenrolio.foundation.android.R;
import com.google.android.material.button.MaterialButton;

import i5.r_2;

import of.e_2;

public class ButtonRedist extends MaterialButton {

    public static final int CLASS_MARKER;

    static {
        CLASS_MARKER = 0;
        new Companion(null);
    }

    public static final class Companion {
        public Companion(e_2 marker) {
        }
    }

    public ButtonRedist(Context context) {
        this(context, null, 0, 6, null);
    }

    public ButtonRedist(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ButtonRedist(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The listener set from outside is stored and invoked through this wrapping listener.
        super.setOnClickListener(new r_2(this, 1));
    }

    /**
     * Bit 2 of mask drops attributeSet, and bit 4 swaps defStyleAttr for
     * R.attr.materialButtonStyle. The one-argument constructor passes 6, so both defaults apply;
     * the two-argument one passes 4 and keeps its attributes.
     */
    public ButtonRedist(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, e_2 marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? R.attr.materialButtonStyle : defStyleAttr);
    }

    public long lastClickTime;

    public View.OnClickListener clickListener;

    /**
     * Not calling super keeps the constructor's wrapper attached to the view, because passing the
     * listener on would replace it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
