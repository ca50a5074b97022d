/*
 * Converts a pixel value to density-independent pixels. It uses the platform's deriveDimension on
 * API 34 and later, and divides by display density before that.
 */
package unnamed;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DimensionConverter {

   public static float toDp(float value, DisplayMetrics metrics) {
      if(Build.VERSION.SDK_INT >= 34) {
         value = Api34Impl.toDp(value, metrics);
      } else {
         float density = metrics.density;
         // A zero density yields 0 instead of infinity or NaN from the division. For example, 300
         // px at density 2.0 gives 150 dp.
         if(density == 0.0F) {
            value = 0.0F;
         } else {
            value /= density;
         }
      }

      return value;
   }

   public static final class Api34Impl {

      public static float toDp(float value, DisplayMetrics metrics) {
         // 1 is TypedValue.COMPLEX_UNIT_DIP
         return TypedValue.deriveDimension(1, value, metrics);
      }
   }
}
