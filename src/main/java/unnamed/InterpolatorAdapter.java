/*
 * Adapts an easing curve to Android's Interpolator and narrows the curve's double value at each
 * input to float.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class InterpolatorAdapter implements Interpolator {
   public final EasingCurve easing;

   public InterpolatorAdapter(EasingCurve easing) {
      this.easing = easing;
   }

   @Override
   public final float getInterpolation(float input) {
      return (float)this.easing.valueAt(input);
   }
}
