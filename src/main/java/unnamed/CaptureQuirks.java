/*
 * Reduces a quirk lookup to two flags that are fixed at construction. The first is set when any
 * CaptureIntentPreviewQuirk in the lookup returns true from b(). The second is set when the lookup
 * contains ImageCaptureFailedForVideoSnapshotQuirk.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;

public class CaptureQuirks {
    public final boolean hasCaptureIntentPreviewQuirk;
    public final boolean hasVideoSnapshotFailureQuirk;

    public CaptureQuirks(Value p_quirks) {
        // Every element is cast to CaptureIntentPreviewQuirk below, so the list must hold only
        // that type.
        ArrayList quirks = p_quirks.getAll(CaptureIntentPreviewQuirk.class);
        int count = quirks.size();
        boolean hasQuirk = false;
        // Stops at the first quirk whose b() is true; an empty list leaves the flag false.
        for (int i = 0; i < count; ++i) {
            Object element = quirks.get(i);
            CaptureIntentPreviewQuirk quirk = (CaptureIntentPreviewQuirk) element;
            if (quirk.b()) {
                hasQuirk = true;
                break;
            }
        }
        hasCaptureIntentPreviewQuirk = hasQuirk;
        hasVideoSnapshotFailureQuirk = p_quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }
}
