/*
 * Groups unrelated static helpers with a debug-menu action. Most methods read one keyed entry from
 * a camera config object, several passing a fallback such as null, 0, false or a caller's range.
 * The rest build and throw an error message, retry a field compare-and-set, scan session quirks,
 * and show a launch count that each tap raises by one.
 */
package unnamed;

import android.util.Range;

import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;
import androidx.preference.Preference;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.debug.DebugMenu;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CameraConfigUtils implements DebugMenu.PreferenceAction {

    public static androidx.camera.core.impl.a0.b getCaptureProcessor(androidx.camera.core.impl.z config) {
        return (androidx.camera.core.impl.a0.b) config.b(androidx.camera.core.impl.z.D);
    }

    public static androidx.camera.core.impl.i getCaptureOptionUnpacker(androidx.camera.core.impl.z config) {
        return config.o(androidx.camera.core.impl.z.w, null);
    }

    public static androidx.camera.core.impl.w getCameraCaptureCallbacks(androidx.camera.core.impl.z config) {
        return (androidx.camera.core.impl.w) config.b(androidx.camera.core.impl.z.v);
    }

    public static androidx.camera.core.impl.w getDefaultCaptureCallbacks(androidx.camera.core.impl.z config) {
        return config.o(androidx.camera.core.impl.z.v, null);
    }

    public static int getMaxCaptureCount(androidx.camera.core.impl.z config) {
        return (Integer) config.o(androidx.camera.core.impl.z.E, 0);
    }

    public static androidx.camera.core.impl.w.e getImageSizeSelector(androidx.camera.core.impl.z config) {
        return config.o(androidx.camera.core.impl.z.x, null);
    }

    public static int getTargetRotation(androidx.camera.core.impl.z config) {
        return (Integer) config.o(androidx.camera.core.impl.z.z_2, 0);
    }

    /**
     * The fallback range comes from the caller, not a fixed default.
     */
    public static Range getTargetFrameRateRange(androidx.camera.core.impl.z config, Range defaultRange) {
        return config.o(androidx.camera.core.impl.z.A, defaultRange);
    }

    public static int getMirrorMode(androidx.camera.core.impl.z config) {
        return (Integer) config.o(androidx.camera.core.impl.z.F, 0);
    }

    public static boolean isVideoStabilizationEnabled(androidx.camera.core.impl.z config) {
        return (Boolean) config.o(androidx.camera.core.impl.z.C, Boolean.FALSE);
    }

    public static boolean isPreviewStabilizationEnabled(androidx.camera.core.impl.z config) {
        return (Boolean) config.o(androidx.camera.core.impl.z.B, Boolean.FALSE);
    }

    public static void throwIllegalArgument(String s, Object o1, Object o2, Object o3, Object o4) {
        // Pieces are joined with no separators, e.g. ("Bad size ", 3, "x", 4, "") gives the
        // message "Bad size 3x4".
        String message = new StringBuilder(s).append(o1).append(o2).append(o3).append(o4).toString();
        throw new IllegalArgumentException(message);
    }

    public static boolean compareAndSetState(AtomicReferenceFieldUpdater _this, StateHolder updater, ConcurrentSegment expected, StateNode varState) {
        // Returns true once the field moves from expected to varState, and false as soon as it
        // holds some other value, so another thread's change is never overwritten; the loop
        // repeats only while the field still reads expected.
        while (!_this.compareAndSet(updater, expected, varState)) {
            if (_this.get(updater) != expected) {
                return false;
            }
        }

        return true;
    }

    public static boolean hasSurfaceProcessingQuirk(Value sessionConfig) {
        // Returns true at the first quirk whose a() is true; an empty list returns false.
        ArrayList quirks = sessionConfig.getAll(SurfaceProcessingQuirk.class);
        int size = quirks.size();
        int index = 0;
        while (index < size) {
            Object quirk = quirks.get(index);
            index++;
            if (((SurfaceProcessingQuirk) quirk).a()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSessionCountPreference(androidx.fragment.app.g fragment, Preference preference) {
        preference.getClass();
        LaunchCounter startupController = BaseApplication.getInstance().startupController;
        Integer noCount = null;
        if (startupController == null) {
            startupController = null;
        }

        // Each tap writes the count plus one under "application.launchCount", e.g. 4 is stored as
        // 5; with no launch counter nothing is written and the summary reads "Current session
        // count: null".
        if (startupController != null) {
            int launchCount = startupController.getLaunchCount() + 1;
            SettingsStore settings = startupController.settings;
            startupController.counterConfig.getClass();
            settings.putInt(launchCount, "application.launchCount");
        }

        LaunchCounter currentController = BaseApplication.getInstance().startupController;
        if (currentController == null) {
            currentController = null;
        }

        preference.x("Current session count: "
                + (currentController != null ? Integer.valueOf(currentController.getLaunchCount()) : noCount));
    }
}
