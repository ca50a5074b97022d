/*
 * Reads camera settings out of a config object by option key, unboxing the results to ints or
 * copying a list, and checks that the config does not combine conflicting target options.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CameraConfigUtils2 {
    public static final int DEFAULT_VALUE = 0;

    static {
        androidx.camera.core.impl.c option = androidx.camera.core.impl.q.l;
    }

    /**
     * Unlike getImageFormat, which passes only the option, these getters pass a second argument:
     * -1 here and in getSensorRotation, null for the list, and the caller's boxed value in
     * getMaxImages.
     */
    public static int getTargetRotation(androidx.camera.core.impl.q config) {
        return ((Integer) config.o(androidx.camera.core.impl.q.n, -1)).intValue();
    }

    /**
     * A non-null list is copied into a new ArrayList, so changes to the result don't reach the
     * config's list; a null list comes back as null.
     */
    public static ArrayList getSupportedResolutions(androidx.camera.core.impl.q config) {
        List list = (List) config.o(androidx.camera.core.impl.q.u, null);
        if (list != null) {
            return new ArrayList(list);
        }
        return null;
    }

    public static int getSensorRotation(androidx.camera.core.impl.q config) {
        return ((Integer) config.o(androidx.camera.core.impl.q.o, -1)).intValue();
    }

    public static int getImageFormat(androidx.camera.core.impl.q config) {
        return ((Integer) config.b(androidx.camera.core.impl.q.l)).intValue();
    }

    public static int getMaxImages(androidx.camera.core.impl.q config, int i) {
        return ((Integer) config.o(androidx.camera.core.impl.q.m, Integer.valueOf(i))).intValue();
    }

    /**
     * The two checks run in order: first the aspect-ratio and resolution pair, then a selector
     * with either one. For example, a config with only a selector passes, while one with a
     * selector and a resolution reaches the second message.
     */
    public static void validateTargetOptions(androidx.camera.core.impl.q config) {
        boolean hasAspectRatio = config.E();
        boolean hasResolution = config.z() != null;
        if (hasAspectRatio && hasResolution) {
            RatingPreferenceHandler.throwIllegalArgument("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            return;
        }
        boolean hasSelector = config.s() != null;
        if (hasSelector && (hasAspectRatio || hasResolution)) {
            RatingPreferenceHandler.throwIllegalArgument("Cannot use setTargetResolution or setTargetAspectRatio with setResolutionSelector on the same config.");
        }
    }
}
