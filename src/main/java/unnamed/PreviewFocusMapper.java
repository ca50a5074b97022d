/*
 * Maps a point through a transform matrix for a camera preview view. Until a matrix is set, it
 * returns a fixed sentinel point instead.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

public final class PreviewFocusMapper extends PointMapper {
    // Returned while no transform matrix is set
    public static final PointF INVALID_POINT = new PointF(2.0F, 2.0F);
    public final androidx.camera.view.b previewView;
    public Rect cropRect = null;
    public Matrix matrix;

    public PreviewFocusMapper(androidx.camera.view.b previewView) {
        this.previewView = previewView;
    }

    public final PointF mapToPreview(float x, float y) {
        float[] order = new float[]{x, y};
        // The matrix is read and applied under the instance lock, so a concurrent replacement
        // cannot happen halfway through mapping.
        synchronized (this) {
            Matrix m = this.matrix;
            if (m == null) {
                return INVALID_POINT;
            }
            m.mapPoints(order);
        }

        // The mapped coordinates are written back into the array, so the result comes from order
        // after the lock is released.
        return new PointF(order[0], order[1]);
    }
}
