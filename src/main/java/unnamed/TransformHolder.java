/*
 * Abstract base that only holds a mutable Matrix, which is null until assigned.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class TransformHolder {
   public Matrix matrix;
}
