package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public final class ApiCompat
{
    /**
     * Queries the extension version for API level 30 (R).
     */
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
    
    /**
     * Only the bits in the mask are changed. Other bits of appearance have no effect.
     */
    public static void setLightStatusBars(final WindowInsetsController windowInsetsController, final int appearance) {
        // The mask is APPEARANCE_LIGHT_STATUS_BARS
        windowInsetsController.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
