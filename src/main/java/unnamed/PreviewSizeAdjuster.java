/*
 * Captures a camera's sensor orientation and lens facing, and returns a config's size with width
 * and height swapped when the config's rotation is a quarter turn off from the sensor. isWide is
 * true unless an aspect ratio is given whose numerator is below its denominator.
 */
package unnamed;

import android.util.Rational;
import android.util.Size;

public final class PreviewSizeAdjuster {
   public final int sensorOrientation;
   public final int lensFacing;
   public final Rational aspectRatio;
   public final boolean isWide;

   public PreviewSizeAdjuster(CameraDetails camera, Rational aspectRatio) {
      this.sensorOrientation = camera.getSensorOrientation();
      this.lensFacing = camera.getLensFacing();
      this.aspectRatio = aspectRatio;
      boolean wide;
      if(aspectRatio != null && aspectRatio.getNumerator() < aspectRatio.getDenominator()) {
         wide = false;
      } else {
         wide = true;
      }

      this.isWide = wide;
   }

   public final Size getRotatedSize(androidx.camera.core.impl.q config) {
      boolean lensFacingFlag = false;
      int rotation = config.J(0);
      Size size = config.z();
      Size result = size;
      if(size != null) {
         int degrees = OrientationUtils.toDegrees(rotation);
         // Only a lens facing value of 1 sets the flag passed to relativeRotation.
         if(1 == this.lensFacing) {
            lensFacingFlag = true;
         }

         int relativeRotation = OrientationUtils.relativeRotation(degrees, this.sensorOrientation, lensFacingFlag);
         // Sideways rotations swap width and height
         if(relativeRotation == 90 || relativeRotation == 270) {
            result = new Size(size.getHeight(), size.getWidth());
         }
      }

      // Null when the config gives no size; for example, 1920x1080 at a relative rotation of 90
      // becomes 1080x1920.
      return result;
   }
}
