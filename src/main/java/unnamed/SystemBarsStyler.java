/*
 * Styles the system bars of a window: it turns off fitting to system windows, and it picks the
 * status bar color and status bar icon appearance from one flag. The navigation bar always gets
 * navBarKey's darkColor.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public final class SystemBarsStyler implements SystemBarsStyle {

    @Override
    public void apply(BarColors statusBarKey, BarColors navBarKey, Window window, View rootView, boolean useLightStatusBar, boolean useLightNavBar) {
        // These four calls act as null checks, so a null argument throws before any change is made
        // to the window.
        statusBarKey.getClass();
        navBarKey.getClass();
        window.getClass();
        rootView.getClass();

        WindowLayout.setFitsSystemWindows(window, false);
        // The flag picks darkColor when true and lightColor when false.
        window.setStatusBarColor(useLightStatusBar ? statusBarKey.darkColor : statusBarKey.lightColor);
        window.setNavigationBarColor(navBarKey.darkColor);
        // Light status bar icons are requested exactly when useLightStatusBar is false, the
        // inverse of the flag that picked the color.
        new WindowInsetsControllerCompat(window, rootView).setAppearanceLightStatusBars(!useLightStatusBar);
    }
}
