/*
 * Animates a Rect by interpolating each edge linearly between start and end, returning a new Rect
 * on each call.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectBoundsEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float f, Object startValue, Object endValue) {
        Rect start = (Rect) startValue;
        Rect end = (Rect) endValue;
        int startLeft = start.left;
        // The cast truncates toward zero: from 0 to 10 at 0.25 gives 2, and from 10 to 0 gives 10
        // - 2 = 8.
        int left = ((int) ((end.left - startLeft) * f)) + startLeft;
        int startTop = start.top;
        int top = ((int) ((end.top - startTop) * f)) + startTop;
        int startRight = start.right;
        int right = ((int) ((end.right - startRight) * f)) + startRight;
        int startBottom = start.bottom;
        return new Rect(left, top, right, ((int) ((end.bottom - startBottom) * f)) + startBottom);
    }
}
