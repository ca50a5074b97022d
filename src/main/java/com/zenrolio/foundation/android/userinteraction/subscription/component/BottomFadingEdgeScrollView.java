/*
 * A ScrollView that draws only its bottom fading edge and runs an optional Runnable after each
 * scroll position change.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BottomFadingEdgeScrollView extends ScrollView {

    public Runnable scrollChanged;

    public BottomFadingEdgeScrollView(Context context) {
        this(context, null, 0, 6, null);
    }

    public BottomFadingEdgeScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public BottomFadingEdgeScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Bit 2 of mask drops attributeSet, and bit 4 resets defStyleAttr to 0. The one-argument
     * constructor passes 6 and the two-argument one passes 4.
     */
    public BottomFadingEdgeScrollView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final Runnable getScrollChanged() {
        return scrollChanged;
    }

    /**
     * Zero strength hides the top fade, while the bottom edge keeps ScrollView's default.
     */
    @Override
    public float getTopFadingEdgeStrength() {
        return 0.0f;
    }

    /**
     * The callback runs after super has handled the change, but it receives no offsets, so it must
     * read them from the view. A null callback means nothing runs.
     */
    @Override // android.widget.ScrollView, android.view.View
    public final void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        Runnable runnable = this.scrollChanged;
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void setScrollChanged(Runnable runnable) {
        this.scrollChanged = runnable;
    }
}
