/*
 * Touch listener that passes every touch event to a gesture detector and reports downward flings
 * to subclasses through onSwipeDown. The inner listener lets the faster axis decide, and counts a
 * fling only when it moves more than 20 pixels at more than 1000 pixels per second on that axis.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public abstract class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetectorCompat detector;

    public SwipeTouchListener(Context ctx) {
        detector = new GestureDetectorCompat(ctx, new SwipeGestureListener());
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The view consumes the event only when the detector reports it handled.
        return detector.onTouchEvent(event);
    }

    public abstract void onSwipeDown();

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHOLD = 20;
        private static final int SWIPE_VELOCITY_THRESHOLD = 1000;

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float diffY;
            float diffX;
            float absVelocityX = Math.abs(velocityX);
            float absVelocityY = Math.abs(velocityY);
            // When both speeds are equal, the vertical branch decides.
            if (absVelocityX > absVelocityY) {
                diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > SWIPE_THRESHOLD && absVelocityX > SWIPE_VELOCITY_THRESHOLD) {
                    // Qualifying horizontal flings are consumed without any callback.
                    return true;
                }
            } else {
                diffY = e2.getY() - e1.getY();
                if (Math.abs(diffY) > SWIPE_THRESHOLD && absVelocityY > SWIPE_VELOCITY_THRESHOLD) {
                    // Screen y grows downward, so a drag from y = 100 to y = 200 at 1500 px/s
                    // calls onSwipeDown; qualifying upward flings are consumed without a callback.
                    if (diffY > 0) {
                        onSwipeDown();
                    }
                    return true;
                }
            }
            return false;
        }
    }
}
