/*
 * Material toolbar that marks its lower edge in one of two ways. When the shadow flag is on, it
 * paints a thin strip in the stroke color across the bottom and keeps its styled elevation. When
 * the flag is off, it skips the strip and sets its elevation to zero. The flag comes from a style
 * attribute and can be toggled later through setShadowVisibility.
 */
package com.zenrolio.foundation.android.userinteraction.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.zenrolio.foundation.android.userinteraction.R;
import com.google.android.material.appbar.MaterialToolbar;

import compat.ContextColors;

import math.Rounding;

public final class ToolbarRedist extends MaterialToolbar {

    public boolean shadowVisible;
    public final Paint shadowPaint;
    /**
     * Strip height in pixels. The default is 0.5dp converted with the system display metrics and
     * rounded, for example 1 pixel at a display density of 2.
     */
    public final float shadowHeight;
    /**
     * Captured from the styled elevation before it may be zeroed, so that setShadowVisibility can
     * restore it.
     */
    public float restingElevation;

    public ToolbarRedist(Context context) {
        this(context, null, R.attr.toolbarStyle);
    }

    public ToolbarRedist(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.toolbarStyle);
    }

    public ToolbarRedist(Context context, AttributeSet attributeSet, int defaultStyleAttribute) {
        super(context, attributeSet, defaultStyleAttribute);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextColors.getColor(getContext(), R.color.redist_stroke));
        shadowPaint = paint;
        shadowVisible = true;

        restingElevation = getElevation();

        TypedArray styleAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ToolbarRedist, defaultStyleAttribute, 0);
        shadowVisible = styleAttributes.getBoolean(R.styleable.ToolbarRedist_toolbarShowShadowByDefault, true);
        shadowHeight = styleAttributes.getDimensionPixelSize(R.styleable.ToolbarRedist_toolbarShadowHeight,
            Rounding.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().getDisplayMetrics())));

        restingElevation = getElevation();

        if (!shadowVisible) {
            setElevation(0);
        }
        styleAttributes.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shadowVisible) {
            // Drawn after super.onDraw so the strip sits on top of the toolbar's own content. It
            // spans the full width and covers the bottom shadowHeight pixels.
            canvas.drawRect(0, getHeight() - shadowHeight, getWidth(), getHeight(), shadowPaint);
        }
    }

    public final void setShadowVisibility(boolean shouldDisplay) {
        // The early exit keeps repeated calls with the same value from resetting the elevation or
        // forcing a redraw.
        if (shadowVisible != shouldDisplay) {
            shadowVisible = shouldDisplay;
            setElevation(shadowVisible ? restingElevation : 0);
            invalidate();
        }
    }
}
