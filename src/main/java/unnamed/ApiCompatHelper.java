/*
 * Static pass-through helpers around Android framework calls. Each method forwards its arguments
 * to one platform API and returns that API's result without holding any state, so callers reach
 * insets, fonts, vibration, system bar appearance and SDK extension versions only through these
 * methods.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.ext.SdkExtensions;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class ApiCompatHelper {
    public static void clearLightStatusBar(WindowInsetsController windowInsetsController) {
        // The mask limits the change to the light status bar flag, which is set to 0.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static int getSdkExtensionVersion() {
        // Reports the SDK extension version for the Android S (API 31) level.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

   public static FontFamily.Builder createFamilyBuilder(Font font) {
      return new FontFamily.Builder(font);
   }

   public static VibrationEffect createClickVibration() {
      // Returns the platform's predefined click effect rather than a custom waveform.
      return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
   }

   public static void setTransitionVisibility(int visibility, View view) {
      view.setTransitionVisibility(visibility);
   }
}
