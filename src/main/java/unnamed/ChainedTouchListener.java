/*
 * Combines two touch listeners into one listener for a single view and returns the result of
 * whichever listener decided the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ChainedTouchListener implements View.OnTouchListener {

    public final View.OnTouchListener first;

    public final View.OnTouchListener second;

    public ChainedTouchListener(View.OnTouchListener first, View.OnTouchListener second) {
        this.first = first;
        this.second = second;
    }

    // The second listener only runs when the first did not consume the event.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handledByFirst = this.first.onTouch(view, event);
        if (!handledByFirst) {
            boolean handledBySecond = this.second.onTouch(view, event);
            if (handledBySecond) {
                // The second listener took the event, so any pending long press on the view is
                // cancelled and cannot also fire for this touch.
                view.cancelLongPress();
            }
            return handledBySecond;
        }
        return handledByFirst;
    }
}
