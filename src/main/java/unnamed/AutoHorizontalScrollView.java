/*
 * Horizontal scroller that hands off touch gestures that start out mostly vertical, and can jump
 * to either end of its content on the next layout. A down event records the start point and clears
 * the vertical flag. Later moves compare distances, and once a gesture is judged vertical the view
 * stops intercepting until the next down. Callers set one of the pending flags, and the next
 * onLayout consumes it.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.zenrolio.foundation.android.legacy.R;

public class AutoHorizontalScrollView extends HorizontalScrollView {


    /**
     * Latched true for the rest of a gesture once a move is judged vertical; only the next down
     * event clears it.
     */
    public boolean isVerticalSwipe;
    public float downX;
    public float downY;
    public boolean pendingScrollToEnd;

    public boolean pendingScrollToStart;

    public AutoHorizontalScrollView(Context context) {
        super(context);
        setId(R.id.autoHorizontalScrollView);
        setSmoothScrollingEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                if (isVerticalSwipe) {
                    return false;
                }

                float xDiff = Math.abs(motionEvent.getX() - downX);
                float yDiff = Math.abs(motionEvent.getY() - downY);
                // Vertical travel counts three times as much as horizontal: dy 10 and dx 5 give 30
                // - 5 = 25, which is over 20, so the gesture is handed off.
                float effectiveSwipe = 3.0f * yDiff - xDiff;

                // Mostly vertical moves are left to the parent
                if (effectiveSwipe > 20.0f) {
                    isVerticalSwipe = true;
                    return false;
                }
            }

        } else {
            isVerticalSwipe = false;
            downX = motionEvent.getX();
            downY = motionEvent.getY();
        }

        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child;

        if (pendingScrollToEnd) {
            pendingScrollToEnd = false;
            child = getChildAt(0);
            // Aligns the first child's right edge with this view's right edge; a child must exist
            // or this call fails.
            scrollTo(child.getWidth() - getWidth(), 0);
        } else if (pendingScrollToStart) {
            pendingScrollToStart = false;
            scrollTo(0, 0);
        }

        // Width is zero before a real layout; the fade length is one sixth of the width, so 600 px
        // gives 100 px.
        if (getWidth() != 0) {
            setHorizontalFadingEdgeEnabled(true);
            setFadingEdgeLength(getWidth() / 6);
        }
    }
}
