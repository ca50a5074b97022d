/*
 * Mutable holder for timebase state. The input clock, target timebase kind and quirk are fixed at
 * construction, while cachedBuffer and lastTimestampNs can be reassigned.
 */
package unnamed;

import androidx.camera.video.internal.compat.quirk.CameraUseInconsistentTimebaseQuirk;

public class TimebaseState {
    public TimebaseKind cachedBuffer;
    public final ClockSource inputTimebase;
    public long lastTimestampNs;
    public final TimebaseKind outputTimebase;
    public final CameraUseInconsistentTimebaseQuirk quirk;

    public TimebaseState(ClockSource clockSource, TimebaseKind timebaseKind, CameraUseInconsistentTimebaseQuirk cameraUseInconsistentTimebaseQuirk) {
        // lastTimestampNs starts at -1 and cachedBuffer starts at null.
        this.lastTimestampNs = -1L;
        this.inputTimebase = clockSource;
        this.outputTimebase = timebaseKind;
        this.quirk = cameraUseInconsistentTimebaseQuirk;
    }
}
