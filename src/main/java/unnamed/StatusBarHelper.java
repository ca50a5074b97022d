/*
 * Turns off the system's status bar contrast enforcement for the given window.
 */
package unnamed;

import android.view.Window;

public final class StatusBarHelper {
    public static void disableContrastEnforcement(Window window) {
        // The window method exists only on Android 10 (API 29) and later, so callers must check
        // the level first.
        window.setStatusBarContrastEnforced(false);
    }
}
