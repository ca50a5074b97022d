/*
 * A drawer text item whose background is a gradient under a fixed foreground drawable, wrapped in
 * a ripple. The constructor reads the gradient colours and ripple colour from XML attributes. It
 * then builds a two-layer LayerDrawable with the gradient as the tagged first layer, and sets a
 * RippleDrawable over it with a rectangular mask. setGradientColors and setBackgroundColor later
 * swap only that tagged layer, keeping the foreground and ripple. setRippleColor recolours the
 * existing ripple in place.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenrolio.foundation.android.userinteraction.drawer.DrawerTextItem;
import com.zenrolio.foundation.android.userinteraction.subscription.R;

import g4.ColorResources;

import of.DefaultConstructorMarker;
import of.Intrinsics;

public final class DrawerProItem extends DrawerTextItem {

    /**
     * Per-instance id for the gradient layer. setGradientColors uses it to find and replace that
     * layer.
     */
    public final int layerId;
    /**
     * Starts as a three-colour default. It is replaced by the backgroundColors array resource, or
     * by a single backgroundColor doubled.
     */
    public int[] backgroundColors;
    public final LayerDrawable layerDrawable;

    /**
     * Mask 6 sets bits 2 and 4, so the forwarding constructor uses a null attribute set and its
     * default style attribute.
     */
    public DrawerProItem(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 keeps the given attributes and defaults only the style attribute.
     */
    public DrawerProItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public DrawerProItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.layerId = View.generateViewId();
        this.backgroundColors = new int[]{-65536, -16711936, -16776961};
        // The theme's colorControlHighlight is the fallback ripple colour, used unless rippleColor
        // is set.
        ColorStateList colorStateList = ColorResources.getColorStateList(context, R.attr.colorControlHighlight);
        int[] styleable = R.styleable.DrawerProItem;
        Intrinsics.checkNotNullExpressionValue(styleable, "DrawerProItem");
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, styleable, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(s\u2026efStyleAttr, defStyleRes)");
        // -1 means the attribute is absent. When it is present, it must name an integer array
        // resource, and its values become the gradient colours in order.
        int resourceId = typedArray.getResourceId(R.styleable.DrawerProItem_backgroundColors, -1);
        if (resourceId != -1) {
            int[] iArray = typedArray.getResources().getIntArray(resourceId);
            Intrinsics.checkNotNullExpressionValue(iArray, "resources.getIntArray(colorsId)");
            this.backgroundColors = iArray;
        }
        boolean hasColor = typedArray.hasValue(R.styleable.DrawerProItem_backgroundColor);
        int color = typedArray.getColor(R.styleable.DrawerProItem_backgroundColor, -1);
        // Setting both attributes throws. The colour counts as set when the attribute is present,
        // so an explicit white (-1) is kept.
        if (hasColor && resourceId != -1) {
            throw new IllegalStateException("Specify either \"app:backgroundColors\" or \"app:backgroundColor\".".toString());
        } else if (hasColor) {
            // A single colour is doubled so the gradient has two stops and draws as a flat fill.
            // For example, colour C gives {C, C}. This also matches the two-colour rule in
            // setGradientColors.
            this.backgroundColors = new int[]{color, color};
        }
        ColorStateList colorStateList2 = typedArray.getColorStateList(R.styleable.DrawerProItem_rippleColor);
        if (colorStateList2 != null) {
            colorStateList = colorStateList2;
        }
        // Recycled only after every attribute has been read; the typed array is not touched after
        // this.
        typedArray.recycle();
        // The ripple mask is a full rectangle tinted opaque white, so the ripple can spread over
        // the whole item.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.setTint(-1);
        // Built from backgroundColors as they stand after attribute parsing, with a top-left to
        // bottom-right direction.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, this.backgroundColors);
        int drawer_pro_item_foreground = R.drawable.drawer_pro_item_foreground;
        Context localContext = getContext();
        Intrinsics.checkNotNullExpressionValue(localContext, "context");
        Drawable foregroundDrawable = ContextCompat.getDrawable(localContext, drawer_pro_item_foreground);
        if (foregroundDrawable == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // Index 0 is the gradient, drawn first, with the foreground drawable painted over it.
        Drawable[] drawableArr = {gradientDrawable, foregroundDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        // The gradient layer gets an id so it can be replaced later
        layerDrawable.setId(0, this.layerId);
        this.layerDrawable = layerDrawable;
        // The ripple draws over the layered content, and the rectangle mask bounds where it
        // spreads.
        Drawable rippleDrawable = new RippleDrawable(colorStateList, layerDrawable, shapeDrawable);
        setBackground(rippleDrawable);
    }

    public DrawerProItem(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces the attribute set with null, and bit 4 replaces the style
        // attribute with a fixed default.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 16842884 : defStyleAttr);
    }

    /**
     * Replaces only the gradient layer with a new GradientDrawable in the given direction. At
     * least two colours are required, otherwise IllegalArgumentException "Failed requirement." is
     * thrown: a single colour fails, while {C, C} passes. backgroundColors is not updated.
     */
    public final void setGradientColors(GradientDrawable.Orientation orientation, int... iArr) {
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        GradientDrawable.Orientation orientation2 = orientation;
        boolean alternator = false;
        if (iArr.length > 1) {
            alternator = true;
        }
        if (alternator) {
            Drawable gradientDrawable = new GradientDrawable(orientation2, iArr);
            this.layerDrawable.setDrawableByLayerId(this.layerId, gradientDrawable);
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public void setBackgroundColor(int i) {
        // Overrides the View method so the colour goes into the gradient layer instead of
        // replacing the whole ripple background. Passing the colour twice meets the two-colour
        // rule.
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        setGradientColors(orientation, i, i);
    }

    public final void setRippleColor(int i) {
        // If the background has been replaced by something other than a RippleDrawable, the call
        // does nothing.
        Drawable drawable = getBackground();
        RippleDrawable rippleDrawable = null;
        if (drawable instanceof RippleDrawable) {
            rippleDrawable = (RippleDrawable) drawable;
        }
        if (rippleDrawable != null) {
            ColorStateList colorStateList = ColorStateList.valueOf(i);
            Intrinsics.checkNotNullExpressionValue(colorStateList, "valueOf(this)");
            rippleDrawable.setColor(colorStateList);
        }
    }
}
