/*
 * Writes cutout mode value 3 into the given window layout parameters, changing them in place.
 */
package unnamed;

import android.view.WindowManager;

public final class CutoutModeHelper {

    public static void enableDisplayCutout2(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
