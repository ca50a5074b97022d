/*
 * Stacks children vertically, with child 0 as a header image that gets whatever height the other
 * children leave, limited by the image's aspect ratio. onFinishInflate captures that ratio once.
 * onMeasure sizes the lower children first and derives headerHeight from what remains, and
 * onLayout reads headerHeight to place the image and then each visible child below it. These two
 * fields are the state shared between the passes, so onLayout relies on onMeasure having run
 * first. Children must carry MarginLayoutParams, which the layout-params overrides enforce.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ErrorReporter;

public class CrossPromotionDrawerVerticalLayout extends ViewGroup {
    /**
     * Height given to child 0 by the last measure pass; 0 means the image gets no room and
     * onLayout does not place it.
     */
    public int headerHeight;
    /**
     * Intrinsic width over height of the first child's drawable; stays 0 when that child is not an
     * ImageView or has no drawable.
     */
    public float aspectRatio;
    
    @Override
    public final boolean checkLayoutParams(@Nullable final LayoutParams viewGroup$LayoutParams) {
        // Rejecting plain LayoutParams makes the framework convert them through
        // generateLayoutParams, so the MarginLayoutParams casts in onMeasure and onLayout hold.
        return viewGroup$LayoutParams instanceof MarginLayoutParams;
    }
    
    @NonNull
    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        return (LayoutParams)new MarginLayoutParams(-1, -2);
    }
    
    @NonNull
    @Override
    public final LayoutParams generateLayoutParams(@Nullable final LayoutParams layoutParams) {
        // Keeps the margins when the source has them; any other params carry over only their width
        // and height.
        if (layoutParams instanceof MarginLayoutParams) {
            return (LayoutParams)new MarginLayoutParams((MarginLayoutParams)layoutParams);
        }
        return (LayoutParams)new MarginLayoutParams(layoutParams);
    }
    
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (this.getChildCount() > 0) {
            final View child = this.getChildAt(0);
            if (child instanceof ImageView) {
                final Drawable drawable = ((ImageView)child).getDrawable();
                if (drawable != null) {
                    // The float cast keeps the fraction: an 800 by 400 drawable gives 2.0, a 300
                    // by 400 one gives 0.75.
                    this.aspectRatio = drawable.getIntrinsicWidth() / (float)drawable.getIntrinsicHeight();
                }
            }
            else {
                ErrorReporter.report("First view should be ImageView");
            }
        }
    }
    
    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int height = this.headerHeight;
        int childTop = 0;
        // The header is placed only when measurement left it room; otherwise the following
        // children start at the top.
        if (height > 0) {
            final View child = this.getChildAt(0);
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
            final int topMargin = layoutParams.topMargin;
            // The image's bottom edge is its top margin plus headerHeight, not its measured
            // height.
            childTop = this.headerHeight + topMargin;
            final int leftMargin = layoutParams.leftMargin;
            child.layout(leftMargin, topMargin, child.getMeasuredWidth() + leftMargin, childTop);
            childTop += layoutParams.bottomMargin;
        }
        // Index 0 is the header, so the loop starts at 1; each visible child sits below the
        // previous one, and children with visibility 8 take no space.
        for (int i = 1; i < this.getChildCount(); ++i) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
                final int measuredWidth = child.getMeasuredWidth();
                final int measuredHeight = child.getMeasuredHeight();
                final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
                final int marginTop = layoutParams.topMargin + childTop;
                final int leftMargin = layoutParams.leftMargin;
                child.layout(leftMargin, marginTop, measuredWidth + leftMargin, marginTop + measuredHeight);
                // Advances past this child's height and both of its margins; the top margin was
                // already applied to this child through marginTop.
                childTop = childTop + measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin;
            }
        }
    }
    
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int availableHeight;
        // A zero height in the spec falls back to the parent's measured height; if that is also 0,
        // the children and the image are measured without a height bound.
        if ((availableHeight = View.MeasureSpec.getSize(heightMeasureSpec)) == 0) {
            availableHeight = ((View)this.getParent()).getMeasuredHeight();
        }
        int childrenHeight = 0;
        // Lower children are measured before the image because the image only gets the height they
        // leave over.
        for (int i = 1; i < this.getChildCount(); ++i) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
                final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
                final int measureSpec = View.MeasureSpec.makeMeasureSpec(size - layoutParams.leftMargin - layoutParams.rightMargin, 1073741824);
                final int height = layoutParams.height;
                final int unspecifiedSpec = 0;
                int makeMeasureSpec;
                // A positive layout height is used as given; otherwise the child is capped at
                // availableHeight, or left unbounded when there is none.
                if (height > 0) {
                    makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                }
                else if (availableHeight == 0) {
                    makeMeasureSpec = unspecifiedSpec;
                }
                else {
                    makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(availableHeight, Integer.MIN_VALUE);
                }
                child.measure(measureSpec, makeMeasureSpec);
                childrenHeight = childrenHeight + child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            }
        }
        // Expects at least one child, because getChildAt(0) is read without a count check.
        final View imageChild = this.getChildAt(0);
        final ViewGroup.MarginLayoutParams imageLayoutParams = (ViewGroup.MarginLayoutParams)imageChild.getLayoutParams();
        int totalHeight;
        // With no height bound, the image takes the height its width implies: width 400 and ratio
        // 2.0 give 200. With ratio 0, its height spec is left at 0.
        if (availableHeight == 0) {
            final int imageWidth = size - imageLayoutParams.leftMargin - imageLayoutParams.rightMargin;
            imageChild.measure(View.MeasureSpec.makeMeasureSpec(imageWidth, 1073741824), (this.aspectRatio != 0.0f) ? View.MeasureSpec.makeMeasureSpec((int)(imageWidth / this.aspectRatio), 1073741824) : 0);
            final int measuredHeight = imageChild.getMeasuredHeight();
            this.headerHeight = measuredHeight;
            totalHeight = childrenHeight + measuredHeight + imageLayoutParams.topMargin + imageLayoutParams.bottomMargin;
        }
        else {
            int max;
            if (imageChild.getVisibility() != 8) {
                // Room left for the image after the other children and its own margins, floored at
                // 0.
                max = Math.max(0, availableHeight - childrenHeight - imageLayoutParams.topMargin - imageLayoutParams.bottomMargin);
            }
            else {
                max = 0;
            }
            this.headerHeight = max;
            // Example with width 400, no margins and ratio 2.0. With 1000 available and 700 used,
            // max is 300; the quarter-width limit is 100 / 2 = 50, so the image stays and is
            // capped at 400 / 2 = 200. With 980 used, max is 20, which is below 50, so
            // headerHeight becomes 0.
            if (max > 0) {
                final int leftMargin = imageLayoutParams.leftMargin;
                final int rightMargin = imageLayoutParams.rightMargin;
                final float ratio = this.aspectRatio;
                // Hide the image when less than the height of a quarter-width image fits
                if (max < (int)((int)((size - leftMargin - rightMargin) / 4.0f) / ratio)) {
                    this.headerHeight = 0;
                }
                else {
                    final int imageWidth = size - leftMargin - rightMargin;
                    final int maxHeight = (int)(imageWidth / ratio);
                    // Never taller than the full-width image, so the header is not stretched
                    // beyond its ratio.
                    if (max > maxHeight) {
                        this.headerHeight = maxHeight;
                    }
                    imageChild.measure(View.MeasureSpec.makeMeasureSpec(imageWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(this.headerHeight, 1073741824));
                }
            }
            final int height = this.headerHeight;
            totalHeight = childrenHeight;
            // A hidden header adds neither its height nor its margins.
            if (height != 0) {
                totalHeight = childrenHeight + (height + imageLayoutParams.topMargin + imageLayoutParams.bottomMargin);
            }
        }
        // Reports at least the available height, so in the example above it is 1000 tall although
        // the content needs 900.
        this.setMeasuredDimension(size, Math.max(totalHeight, availableHeight));
    }
    
    public CrossPromotionDrawerVerticalLayout(final Context context) {
        super(context);
    }
    
    public CrossPromotionDrawerVerticalLayout(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public CrossPromotionDrawerVerticalLayout(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
    
    public CrossPromotionDrawerVerticalLayout(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
    }
    
    @NonNull
    @Override
    public final LayoutParams generateLayoutParams(@Nullable final AttributeSet set) {
        return (LayoutParams)new MarginLayoutParams(this.getContext(), set);
    }
}
