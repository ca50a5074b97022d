package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsUtils {
   /**
    * WindowInsets.getInsets(int) exists only from API level 30.
    */
   public static Insets getSystemGestureInsets(WindowInsets insets) {
      // 128 is the WindowInsets.Type mask for display cutouts
      return insets.getInsets(128);
   }
}
