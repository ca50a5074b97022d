/*
 * Returns the system gesture insets of a WindowInsets through the platform's type-based getInsets
 * lookup.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
   public static Insets getSystemGestureInsets(WindowInsets insets) {
      return insets.getInsets(WindowInsets.Type.systemGestures());
   }
}
