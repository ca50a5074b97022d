/*
 * Holds a Matrix and a Size in final fields; the matrix is stored without copying.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Size;

public final class ImageTransform {
    public final Matrix transform;
    public final Size size;

    public ImageTransform(Matrix matrix, Size size) {
        this.transform = matrix;
        this.size = size;
    }
}
