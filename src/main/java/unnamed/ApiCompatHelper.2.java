package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.os.VibrationEffect;
import android.view.View;

/**
 * Each call uses a platform API absent on older releases. Callers must check the SDK level first.
 */
public final class ApiCompatHelper {
   public static FontFamily.Builder createFamilyBuilder(Font font) {
      return new FontFamily.Builder(font);
   }

   public static VibrationEffect createClickVibration() {
      return VibrationEffect.createPredefined(0);
   }

   public static void setTransitionVisibility(int visibility, View view) {
      view.setTransitionVisibility(visibility);
   }
}
