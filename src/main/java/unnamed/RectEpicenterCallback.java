/*
 * Returns the same stored rectangle as the epicenter, even when it is empty; its contents are read
 * when the transition asks.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class RectEpicenterCallback extends Transition.EpicenterCallback {
   public final Rect rect;

   public RectEpicenterCallback(Rect rect) {
      this.rect = rect;
   }

   @Override
   public final Rect onGetEpicenter(Transition transition) {
      return this.rect;
   }
}
