/*
 * Static helper that clears the given appearance bits on the system bars by passing 0 as the value
 * for every bit in the mask.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsAppearance {
   public static void setAppearance(final WindowInsetsController controller, final int mask) {
      controller.setSystemBarsAppearance(0, mask);
   }
}
