/*
 * Records once, at construction, whether the given quirk set contains UseTorchAsFlashQuirk.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

public class FlashQuirkCheck {
    public final boolean useTorchAsFlash;

    public FlashQuirkCheck(Value quirks) {
        useTorchAsFlash = quirks.contains(UseTorchAsFlashQuirk.class);
    }
}
