/*
 * Reads the insets reserved for system gestures from a set of window insets.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsUtils {
   public static Insets getSystemGestureInsets(WindowInsets insets) {
      return insets.getInsets(WindowInsets.Type.systemGestures());
   }
}
