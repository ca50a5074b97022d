/*
 * An abstract matrix provider that also copies its rotation into session events.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class MatrixTransform implements SessionCallback {
   public abstract Matrix buildMatrix();

   @Override
   public final void onEvent(SessionEvents.Builder captureEventBuilder) {
      // This works only when the instance is an ImageInfoSnapshot; otherwise the cast throws
      // ClassCastException.
      captureEventBuilder.setRotationDegrees(((ImageInfoSnapshot) this).rotationDegrees);
   }
}
