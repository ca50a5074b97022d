/*
 * Narrows a multi-line text view to the width of its widest line, not the width its wrapped layout
 * was given. onMeasure lets the base view lay out the text and then subtracts the unused space.
 * The layout still places lines against its wider width, so onDraw shifts right- or center-aligned
 * text left by that gap. During the shifted draw, drawWithOffset sets a shared field so the right
 * compound padding is reported as the shift.
 */
package com.zenrolio.foundation.android.rewardedad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class AccurateWidthTextView extends AppCompatTextView {
    // Set while the text is drawn shifted; replaces the right compound padding
    private Integer rightPaddingOverride;

    public AccurateWidthTextView(Context context) {
        this(context, null, 0);
    }

    public AccurateWidthTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AccurateWidthTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    final private float getMaxLineWidth(Layout layout) {
        Iterable iterable = RangesKt.until(0, layout.getLineCount());
        Collection<Float> collection = new ArrayList<Float>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            collection.add(Float.valueOf(layout.getLineWidth(((IntIterator)iterator).nextInt())));
        }
        Float maxWidth = CollectionsKt.max(collection);
        return maxWidth != null ? maxWidth.floatValue() : 0.0f;
    }

    /**
     * Runs draw on a canvas moved sideways by offset, which is negative here, so the lines move
     * left. While draw runs, getCompoundPaddingRight returns offset instead of the real padding.
     */
    private final void drawWithOffset(Canvas canvas, int offset, Function1<? super Canvas, Unit> draw) {
        this.rightPaddingOverride = offset;
        canvas.save();
        canvas.translate((float)offset, 0.0f);
        draw.invoke(canvas);
        // Cleared right after drawing, so measuring and later draws see the real padding again.
        // Save and restore keep the translation from affecting anything the caller draws
        // afterwards.
        this.rightPaddingOverride = null;
        canvas.restore();
    }

    @Override
    final public int getCompoundPaddingRight() {
        Integer paddingOverride = this.rightPaddingOverride;
        return paddingOverride != null ? paddingOverride.intValue() : super.getCompoundPaddingRight();
    }

    @Override
    final protected void onDraw(Canvas canvas) {
        if (this.getLayout() != null) {
            Layout layout = this.getLayout();
            // Text of one line, or a view with no layout yet, is drawn unchanged. This matches
            // onMeasure, which only narrows text of two or more lines.
            if (layout.getLineCount() >= 2) {
                Layout layout2 = this.getLayout();
                TextAlignment textAlignment = LineAlignmentDetector.detectAlignment(layout2);
                // When lines differ in alignment, no single shift fits them all, so the text is
                // drawn as laid out.
                if (textAlignment == TextAlignment.MIXED) {
                    super.onDraw(canvas);
                    return;
                }
                Layout layout3 = this.getLayout();
                int layoutWidth = layout3.getWidth();
                Layout layout4 = this.getLayout();
                // Rounded up so the widest line is not cut: a widest line of 240.3 px gives 241.
                int textWidth = (int)((float)((float)Math.ceil(this.getMaxLineWidth(layout4))));
                // Equal widths mean onMeasure removed nothing, so no shift is needed.
                if (layoutWidth == textWidth) {
                    super.onDraw(canvas);
                    return;
                }
                // Shift the text so that it lines up with the shrunk measured width
                switch (textAlignment) {
                    case RIGHT: {

                        final class RightAligned extends Lambda implements Function1 {
                            public final void drawContent(Canvas it) {
                                AccurateWidthTextView.super.onDraw(it);
                            }

                            @Override
                            public Object invoke(Object obj) {
                                drawContent((Canvas)obj);
                                return Unit.INSTANCE;
                            }

                            RightAligned() {
                                super(1);
                            }
                        }

                        // Right-aligned lines end at the layout's right edge. With layoutWidth 300
                        // and textWidth 241 they move 59 px left, so they end at the narrowed
                        // view's edge.
                        this.drawWithOffset(canvas, (layoutWidth - textWidth) * -1, new RightAligned());
                        return;
                    }
                    case CENTER: {

                        final class CenterAligned extends Lambda implements Function1 {
                            public final void drawContent(Canvas it) {
                                AccurateWidthTextView.super.onDraw(it);
                            }

                            @Override
                            public Object invoke(Object obj) {
                                drawContent((Canvas)obj);
                                return Unit.INSTANCE;
                            }

                            CenterAligned() {
                                super(1);
                            }
                        }

                        // Centered lines need only half the gap: the same numbers give -59 / 2,
                        // which Java truncates to -29.
                        this.drawWithOffset(canvas, (layoutWidth - textWidth) * -1 / 2, new CenterAligned());
                        return;
                    }
                }
                // Any other alignment value is drawn without a shift.
                super.onDraw(canvas);
                return;
            }
        }
        super.onDraw(canvas);
    }

    // Shrinks the measured width of multi-line text to its widest line
    @Override
    final protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.getLayout() != null) {
            Layout layout = this.getLayout();
            if (layout.getLineCount() >= 2) {
                Layout layout2 = this.getLayout();
                int textWidth = (int)((float)((float)Math.ceil(this.getMaxLineWidth(layout2))));
                Layout layout3 = this.getLayout();
                // Space the layout keeps beyond its widest line. A 300 px layout whose widest line
                // rounds up to 241 px takes 59 px off the measured width, and the height stays as
                // measured.
                int extraWidth = layout3.getWidth() - textWidth;
                this.setMeasuredDimension(this.getMeasuredWidth() - extraWidth, this.getMeasuredHeight());
            }
        }
    }
}
