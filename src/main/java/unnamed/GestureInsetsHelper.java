/*
 * Sets system gesture insets on a WindowInsets builder through a single static call.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class GestureInsetsHelper {
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
