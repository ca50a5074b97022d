/*
 * One touch listener that forwards each touch to one of two static handlers, chosen by kind, and
 * returns that handler's result as whether the event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.inmobi.media.N6;

public final class TouchListenerDispatch implements View.OnTouchListener {
    public final int kind;

    public TouchListenerDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only 0 selects N6.a, and every other value, negative included, goes to SearchView.i.
        switch (this.kind) {
            case 0:
                return N6.a(view, motionEvent);
            default:
                return SearchView.i(view, motionEvent);
        }
    }
}
