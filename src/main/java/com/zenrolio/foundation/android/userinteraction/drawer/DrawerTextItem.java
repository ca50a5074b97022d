/*
 * A drawer text item that, when its XML attribute asks for it, wraps every non-null click listener
 * in a DeferredOnClickListener. The flag is read once, at construction. The static
 * findDrawerLayout walks up the view tree from any view to the nearest CrossPromotionDrawerLayout,
 * and returns null if there is none.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenrolio.foundation.android.userinteraction.R;

import ui.DeferredOnClickListener;
import ui.ViewStyler;

public class DrawerTextItem extends AppCompatTextView {
    /**
     * Passed as defStyleRes, and 0 means no fallback style resource is applied.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Read from XML once in the constructor and final afterwards. setOnClickListener checks it on
     * each call.
     */
    public final boolean applyDeferredOnClick;

    public DrawerTextItem(Context context) {
        this(context, null);
    }

    public DrawerTextItem(Context context, @Nullable AttributeSet attrs) {
        // Defaults to the theme's text view style, so the item looks like a plain TextView unless
        // restyled.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawerTextItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawerTextItem, defStyleAttr, DEFAULT_VALUE);
        // Defaults to false, so listeners are used unwrapped unless the layout sets
        // applyDeferredOnClick.
        applyDeferredOnClick = ta.getBoolean(R.styleable.DrawerTextItem_applyDeferredOnClick, false);

        ViewStyler.applyAttributes(this, attrs);
        // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
        ta.recycle();
    }

    /**
     * Recursive. A direct match is returned, a null parent is returned as null through the cast,
     * and a non-View parent such as the view root ends the walk with null.
     */
    public static CrossPromotionDrawerLayout findDrawerLayout(View view) {
        ViewParent parent = view.getParent();
        if (parent == null || parent instanceof CrossPromotionDrawerLayout) {
            return (CrossPromotionDrawerLayout) parent;
        }
        return parent instanceof View ? findDrawerLayout((View) parent) : null;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        OnClickListener listener = l;
        if (l != null) {
            // Only non-null listeners are wrapped, and only when the XML flag was set.
            if (applyDeferredOnClick) {
                listener = new DeferredOnClickListener(0, this, l);
            }
        } else {
            // Null clears the listener unchanged.
            listener = null;
        }

        super.setOnClickListener(listener);
    }
}
