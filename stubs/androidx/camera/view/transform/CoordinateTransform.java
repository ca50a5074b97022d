// Stand-in for CameraX's CoordinateTransform: from one output's coordinates to another's.
package androidx.camera.view.transform;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class CoordinateTransform {
    private final Matrix matrix = new Matrix();

    public CoordinateTransform(OutputTransform source, OutputTransform target) {
        // Ignores invert's result; CameraX throws IllegalStateException for a non-invertible
        // source.
        source.getMatrix().invert(matrix);
        matrix.postConcat(target.getMatrix());
    }

    public void transform(Matrix outMatrix) {
        outMatrix.set(matrix);
    }

    public boolean mapRect(RectF rect) {
        return matrix.mapRect(rect);
    }
}
