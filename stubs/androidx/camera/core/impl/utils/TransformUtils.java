// Stand-in for CameraX's TransformUtils: only the aspect-ratio comparison the app calls.
package androidx.camera.core.impl.utils;

import android.util.Size;

public final class TransformUtils {
    private TransformUtils() {
    }

    /** True when the two sizes have the same aspect ratio, allowing one pixel of rounding when inaccurate. */
    public static boolean isAspectRatioMatchingWithRoundingError(Size size1, boolean isAccurate1, Size size2, boolean isAccurate2) {
        float w1 = size1.getWidth(), h1 = size1.getHeight(), w2 = size2.getWidth(), h2 = size2.getHeight();
        float e1 = isAccurate1 ? 0 : 1, e2 = isAccurate2 ? 0 : 1;
        float min1 = (w1 - e1) / (h1 + e1), max1 = (w1 + e1) / (h1 - e1);
        float min2 = (w2 - e2) / (h2 + e2), max2 = (w2 + e2) / (h2 - e2);
        return min1 <= max2 && min2 <= max1;
    }
}
