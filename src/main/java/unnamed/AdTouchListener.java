/*
 * Passes each touch event on a view to the static wa.a method in com.inmobi.media and returns its
 * boolean result as the consumed flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class AdTouchListener implements View.OnTouchListener {
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return com.inmobi.media.wa.a(view, event);
   }
}
