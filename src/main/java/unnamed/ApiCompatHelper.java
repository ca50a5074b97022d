package unnamed;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class ApiCompatHelper {
    public static void clearLightStatusBar(WindowInsetsController windowInsetsController) {
        // With a mask of 0, setSystemBarsAppearance changes no appearance flag.
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static int getSdkExtensionVersion() {
        // SdkExtensions exists only from API 30.
        return SdkExtensions.getExtensionVersion(31);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int i, Insets insets) {
        // WindowInsets.Builder.setInsets also needs API 30 or later.
        builder.setInsets(i, insets);
    }
}
