/*
 * Styles an activity's status bar and navigation bar. Each ResourceCheck predicate is evaluated
 * against the decor view's resources, and both results go to a styling strategy chosen by API
 * level.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

public final class StatusBarStyler {
   static {
      Color.argb(230, 255, 255, 255);
      Color.argb(128, 27, 27, 27);
   }

   public static final void apply(BaseSettingsActivity activity, ResourceCheck colorStatusBar, ResourceCheck colorNavigationBar) {
      View decorView = activity.getWindow().getDecorView();
      boolean statusBarFlag = colorStatusBar.predicate.invoke(decorView.getResources()).booleanValue();
      boolean navigationBarFlag = colorNavigationBar.predicate.invoke(decorView.getResources()).booleanValue();
      SystemBarsStyleStrategy styler;
      // The checks go from newest to oldest, so API 29 and up, API 26 to 28, and anything below 26
      // each match exactly one strategy.
      if (Build.VERSION.SDK_INT >= 29) {
         styler = new SystemBarsStyler2();
      } else if (Build.VERSION.SDK_INT >= 26) {
         styler = new SystemBarsStylerApi26();
      } else {
         styler = new SystemBarsStyler();
      }

      styler.apply(colorStatusBar, colorNavigationBar, activity.getWindow(), decorView, statusBarFlag, navigationBarFlag);
   }
}
