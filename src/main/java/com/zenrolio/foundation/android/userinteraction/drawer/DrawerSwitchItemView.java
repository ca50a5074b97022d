/*
 * Builds a drawer row of a label and a switch from an inflated layout, then styles both from XML
 * attributes. The label gets its text, colour, size and a start icon; the switch gets optional
 * thumb and track tints and its initial checked state. A tap anywhere on the row flips the switch,
 * and the listener given to setOnClickListener is passed to the switch's checked-change listener
 * rather than to the row.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import java.util.Arrays;

import unnamed.SwitchCheckListener;
import unnamed.TextViewDrawableScaler;

public class DrawerSwitchItemView extends FrameLayout
{
    public final SwitchCompat toggle;
    public final Drawable icon;
    public final TextView textView;
    
    public DrawerSwitchItemView(@NonNull final Context context) {
        this(context, null);
    }
    
    public DrawerSwitchItemView(@NonNull final Context context, @Nullable final AttributeSet set) {
        // The chain ends in the three-argument constructor with a null attribute set and -1 as the
        // default style attribute.
        this(context, set, -1);
    }
    
    public DrawerSwitchItemView(@NonNull final Context context, @Nullable final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        View.inflate(this.getContext(), R.layout.drawer_item_with_toggle, this);
        this.textView = (TextView)this.findViewById(R.id.text);
        this.toggle = (SwitchCompat)this.findViewById(R.id.toggle);
        final int[] textAttrIds = { android.R.attr.drawableLeft, android.R.attr.drawableStart, android.R.attr.text, android.R.attr.textColor, android.R.attr.textSize };
        // obtainStyledAttributes expects ids in ascending order. After sorting, each attribute's
        // index is found with binarySearch rather than by its position in the literal.
        Arrays.sort(textAttrIds);
        final TypedArray textAttrs = context.obtainStyledAttributes(set, textAttrIds);
        // drawableStart wins over drawableLeft when both are set.
        final Drawable drawable = textAttrs.getDrawable(Arrays.binarySearch(textAttrIds, android.R.attr.drawableStart));
        Drawable startIcon;
        if (drawable == null) {
            startIcon = textAttrs.getDrawable(Arrays.binarySearch(textAttrIds, android.R.attr.drawableLeft));
        }
        else {
            startIcon = drawable;
        }
        this.icon = startIcon;
        this.textView.setText(textAttrs.getText(Arrays.binarySearch(textAttrIds, android.R.attr.text)));
        // Black is used when the XML gives no text colour.
        this.textView.setTextColor(textAttrs.getColor(Arrays.binarySearch(textAttrIds, android.R.attr.textColor), Color.BLACK));
        final float dimension = textAttrs.getDimension(Arrays.binarySearch(textAttrIds, android.R.attr.textSize), 0.0f);
        textAttrs.recycle();
        // A size of 0 means none was given, so the inflated layout's size is kept; getDimension
        // returns pixels, hence the pixel unit.
        if (dimension != 0.0f) {
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        }
        // Set as the relative start drawable, so it moves to the right side in right-to-left
        // layouts.
        this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(this.icon, null, null, null);
        final int[] thumbColors = new int[2];
        final int[] trackColors = new int[2];
        // This build numbers the library's attrs before the app's own, so the ids are sorted here
        // for obtainStyledAttributes and the lookups below.
        Arrays.sort(R.styleable.DrawerSwitchItem);
        final TypedArray switchAttrs = context.obtainStyledAttributes(set, R.styleable.DrawerSwitchItem, defStyleAttr, 0);
        // The order matches the colour arrays: index 0 is the unchecked state and index 1 the
        // checked state.
        final int[][] states = { { -android.R.attr.state_checked }, { android.R.attr.state_checked } };
        final int thumbColorIndex = Arrays.binarySearch(R.styleable.DrawerSwitchItem, R.attr.thumbColor);
        final int thumbColorCheckedIndex = Arrays.binarySearch(R.styleable.DrawerSwitchItem, R.attr.thumbColorChecked);
        final int trackColorIndex = Arrays.binarySearch(R.styleable.DrawerSwitchItem, R.attr.trackColor);
        final int trackColorCheckedIndex = Arrays.binarySearch(R.styleable.DrawerSwitchItem, R.attr.trackColorChecked);
        final int thumbColor = switchAttrs.getColor(thumbColorIndex, -1);
        final int thumbColorChecked = switchAttrs.getColor(thumbColorCheckedIndex, -1);
        final int trackColor = switchAttrs.getColor(trackColorIndex, -1);
        final int trackColorChecked = switchAttrs.getColor(trackColorCheckedIndex, -1);
        thumbColors[0] = thumbColor;
        thumbColors[1] = thumbColorChecked;
        trackColors[0] = trackColor;
        trackColors[1] = trackColorChecked;
        // A tint list is built only when both colours of a pair are present, so the -1 fallbacks
        // are never applied as tints.
        if (switchAttrs.hasValue(thumbColorIndex) && switchAttrs.hasValue(thumbColorCheckedIndex)) {
            this.toggle.setThumbTintList(new ColorStateList(states, thumbColors));
        }
        if (switchAttrs.hasValue(trackColorIndex) && switchAttrs.hasValue(trackColorCheckedIndex)) {
            this.toggle.setTrackTintList(new ColorStateList(states, trackColors));
        }
        this.toggle.setChecked(switchAttrs.getBoolean(R.styleable.DrawerSwitchItem_android_checked, false));
        TextViewDrawableScaler.applyDrawableScale(this.textView, set);
        switchAttrs.recycle();
    }
    
    @Nullable
    public Drawable getIcon() {
        return this.icon;
    }
    
    @NonNull
    public TextView getTextView() {
        return this.textView;
    }
    
    @NonNull
    public SwitchCompat getToggle() {
        return this.toggle;
    }
    
    public void setChecked(final boolean checked) {
        // SwitchCompat calls its checked-change listener when the state changes, so this also runs
        // the listener installed by setOnClickListener.
        this.toggle.setChecked(checked);
    }
    
    @Override
    public void setOnClickListener(@Nullable final OnClickListener onClickListener) {
        final SwitchCompat toggle = this.toggle;
        // A null listener clears both the row click handler and the switch's checked-change
        // listener.
        if (onClickListener == null) {
            super.setOnClickListener(null);
            toggle.setOnCheckedChangeListener(null);
            return;
        }
        toggle.setOnCheckedChangeListener(new SwitchCheckListener(this, onClickListener, 1));
        // A row tap only flips the switch. The supplied listener goes only to the
        // SwitchCheckListener above, so taps on the row and on the switch take the same path.
        super.setOnClickListener(view -> toggle.setChecked(!toggle.isChecked()));
    }
}
