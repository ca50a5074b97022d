// Stand-in for CameraX's OutputTransform: maps the camera's normalized space (-1..1) to an output's pixels.
package androidx.camera.view.transform;

import android.graphics.Matrix;
import android.util.Size;

public final class OutputTransform {
    private final Matrix matrix;
    private final Size viewPortSize;

    public OutputTransform(Matrix matrix, Size viewPortSize) {
        this.matrix = matrix;
        this.viewPortSize = viewPortSize;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Size getViewPortSize() {
        return viewPortSize;
    }

    /** The transform from normalized space onto a width x height rectangle. */
    public static Matrix normalizedTo(float left, float top, float width, float height) {
        Matrix m = new Matrix();
        m.setRectToRect(new android.graphics.RectF(-1, -1, 1, 1), new android.graphics.RectF(left, top, left + width, top + height), Matrix.ScaleToFit.FILL);
        return m;
    }
}
