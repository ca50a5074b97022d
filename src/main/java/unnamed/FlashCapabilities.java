/*
 * Records whether the given value holds an AutoFlashUnderExposedQuirk, next to a mutable enabled
 * flag that starts false.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;

public class FlashCapabilities {
    public final boolean autoFlashUnderExposed;
    public boolean enabled = false;

    public FlashCapabilities(Value value) {
        this.autoFlashUnderExposed = value.get(AutoFlashUnderExposedQuirk.class) != null;
    }
}
