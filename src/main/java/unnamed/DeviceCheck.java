package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Checks of the device the app runs on.
 */
public final class DeviceCheck {
    /**
     * Android 15 draws apps that target it edge to edge whatever they ask for.
     */
    public static boolean isEdgeToEdgeEnabled(Context context) {
        return Build.VERSION.SDK_INT >= 35 && context.getApplicationInfo().targetSdkVersion >= 35;
    }
}
