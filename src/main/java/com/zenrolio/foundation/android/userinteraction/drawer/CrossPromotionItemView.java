/*
 * Draws a square tile: a placeholder image fills the whole tile, and a single-line label sits over
 * its upper part. Every constructor runs init to build the two children. onMeasure derives the
 * square size and the label box from the incoming width, and onLayout centres the label
 * horizontally near the top.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.DrawerItem;
import unnamed.TextViewStyler;

public class CrossPromotionItemView extends ViewGroup {
    public ImageView imageView;
    public CrossPromotionApp crossPromotionApp;
    public AppCompatTextView textView;
    /**
     * Neither this field nor crossPromotionApp is assigned in this class; the getters return
     * whatever was stored.
     */
    public DrawerItem drawerItem;
    
    public CrossPromotionItemView(@NonNull final Context context) {
        super(context);
        this.init();
    }
    
    public final void init() {
        (this.textView = new AppCompatTextView(this.getContext())).setGravity(17);
        this.textView.setMaxLines(1);
        this.textView.setTextColor(-1);
        this.textView.setEllipsize(TextUtils.TruncateAt.END);
        TextViewStyler.setAutoSize(this.textView, 8, 112, 1, 1);
        (this.imageView = new ImageView(this.getContext())).setScaleType(ImageView.ScaleType.FIT_XY);
        this.imageView.setImageResource(R.drawable.ic_item_crosspromotion_placeholder);
        final TypedValue typedValue = new TypedValue();
        // The background is the resource id of a theme attribute, resolved with reference
        // following so that resourceId names the final resource.
        this.getContext().getTheme().resolveAttribute(16843534, typedValue, true);
        this.setBackgroundResource(typedValue.resourceId);
        // The label is added after the image, so it is drawn on top of it.
        this.addView((View)this.imageView);
        this.addView((View)this.textView);
    }
    
    @Nullable
    public CrossPromotionApp getCrossPromotionApp() {
        return this.crossPromotionApp;
    }
    
    @NonNull
    public DrawerItem getDrawerItem() {
        return this.drawerItem;
    }
    
    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int width = right - left;
        final int height = bottom - top;
        // The image covers the full bounds, which match the square it was measured to.
        this.imageView.layout(0, 0, width, height);
        // The label top sits at 2% of the height. For a 200-pixel tile that is 4, and a 180-wide
        // label starts at (200 - 180) / 2 = 10.
        final int textTop = (int)(height * 0.02f);
        final int measuredHeight = this.textView.getMeasuredHeight();
        final int measuredWidth = this.textView.getMeasuredWidth();
        final int textLeft = (width - measuredWidth) / 2;
        this.textView.layout(textLeft, textTop, measuredWidth + textLeft, measuredHeight + textTop);
    }
    
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // The same spec is used for both dimensions, so the image and the tile are square with a
        // side equal to the given width, whatever the height spec says.
        final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, 1073741824);
        this.imageView.measure(makeMeasureSpec, makeMeasureSpec);
        final int measuredWidth = this.imageView.getMeasuredWidth();
        final int measuredHeight = this.imageView.getMeasuredHeight();
        // The label box is fixed at 90% of the width and 20% of the height, for example 180 by 40
        // for a 200-pixel tile.
        this.textView.measure(View.MeasureSpec.makeMeasureSpec((int)(measuredWidth * 0.9f), 1073741824), View.MeasureSpec.makeMeasureSpec((int)(measuredHeight * 0.2f), 1073741824));
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }
    
    public CrossPromotionItemView(@NonNull final Context context, @Nullable final AttributeSet set) {
        super(context, set);
        this.init();
    }
    
    public CrossPromotionItemView(@NonNull final Context context, @Nullable final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.init();
    }
    
    public CrossPromotionItemView(@NonNull final Context context, @Nullable final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        this.init();
    }
}
