/*
 * Styles edge-to-edge system bars: content is laid out behind the bars, each bar gets a
 * transparent or scrim color, and icon lightness follows each bar's dark flag.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class SystemBarsStyler2 implements SystemBarsStyleStrategy {
   @Override
   public void apply(BarStyle statusBarColor2, BarStyle navigationBarColor2, Window window, View view, boolean isDarkTheme, boolean isDarkTheme2) {
      statusBarColor2.getClass();
      navigationBarColor2.getClass();
      int navigationBarColor = navigationBarColor2.mode;
      window.getClass();
      view.getClass();
      WindowDecorHelper.setDecorFitsSystemWindows(window, false);
      // Mode 0 means fully transparent; otherwise the scrim matching the theme is used, so
      // isDarkTheme true picks darkScrim.
      window.setStatusBarColor(statusBarColor2.mode == 0 ? 0 : isDarkTheme ? statusBarColor2.darkScrim : statusBarColor2.lightScrim);
      window.setNavigationBarColor(navigationBarColor == 0 ? 0 : isDarkTheme2 ? navigationBarColor2.darkScrim : navigationBarColor2.lightScrim);
      StatusBarHelper.disableContrastEnforcement(window);
      // The system enforces navigation bar contrast only when that bar is transparent (mode 0);
      // with a scrim the scrim supplies the contrast.
      window.setNavigationBarContrastEnforced(navigationBarColor == 0);
      InsetsAppearanceController controller = new InsetsAppearanceController(window, view);
      // Dark themes get light icons switched off, so icons stay readable; each bar follows its own
      // flag.
      controller.setLightStatusBars(!isDarkTheme);
      controller.setLightNavigationBars(!isDarkTheme2);
   }
}
