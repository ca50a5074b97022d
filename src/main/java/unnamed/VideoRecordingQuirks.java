/*
 * Holds a shared 320x240 size and SizeHelper. Each instance fetches the repeating-stream
 * constraint quirk for video recording from the device quirk registry.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public class VideoRecordingQuirks {
    public static final Size previewSize = new Size(320, 240);
    public static final SizeHelper sharedHelper = new SizeHelper();
    public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingStreamQuirk = QuirkRegistry.DEVICE_QUIRKS.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
}
