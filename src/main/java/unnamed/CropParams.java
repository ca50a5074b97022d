/*
 * Plain holder for a crop aspect ratio and zoom values; fields start null or zero.
 */
package unnamed;

import android.util.Rational;

public final class CropParams {
    public Rational aspectRatio;
    public float maxZoom;
    public float minZoom;
    public float zoom;

    public CropParams() {
    }
}
