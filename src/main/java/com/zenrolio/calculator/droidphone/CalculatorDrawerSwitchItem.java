/*
 * A drawer row with a switch that can put an icon on the left of its text and routes one click
 * listener to both the row and the switch's check changes; allowSwitch starts true and is only
 * written through its setter here.
 */
package com.zenrolio.calculator.droidphone;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItemView;

import unnamed.SwitchCheckListener;

public class CalculatorDrawerSwitchItem extends DrawerSwitchItemView {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public CalculatorDrawerSwitchItem(Context context) {
        super(context);
    }

    public CalculatorDrawerSwitchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalculatorDrawerSwitchItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean allowSwitch = true;

    public void setAllowSwitch(boolean allowSwitch) {
        this.allowSwitch = allowSwitch;
    }

    /**
     * Sets only the left compound drawable, at its intrinsic size; top, right and bottom are
     * passed as null, so earlier drawables on those sides are removed.
     */
    public void setLeftDrawable(Drawable drawable) {
        getTextView().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
        super.setOnClickListener(listener);
        // The same listener also goes, with this view, to the toggle's check-change listener; a
        // later call replaces both, and a null one leaves both detached.
        if (listener != null) {
            getToggle().setOnCheckedChangeListener(new SwitchCheckListener(this, listener, 0));
        }
    }
}
