/*
 * Passes straight to WindowCompat; false lets the window's content draw behind the system bars.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Window helpers.
 */
public final class WindowUtils {
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }
}
