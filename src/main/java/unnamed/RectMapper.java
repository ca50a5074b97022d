/*
 * Computes the axis-aligned bounds of a rect after a matrix transform, accumulating them into a
 * caller-supplied RectF.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class RectMapper {
    public final Matrix matrix;

    public RectMapper(Matrix matrix2) {
        this.matrix = matrix2;
    }

    public static void mapRectToBounds(Rect rect, Matrix matrix2, RectF rectF) {
        int width = rect.width();
        int height = rect.height();
        float f = (float) width;
        float f2 = (float) height;
        // Corners of a same-size rect at the origin; with the identity matrix and an empty rectF,
        // a 100 by 50 rect at (10,20) maps to (0,0)-(100,50), then offsets to (10,20)-(110,70).
        float[] fArr = {0.0f, 0.0f, f, 0.0f, f, f2, 0.0f, f2};
        matrix2.mapPoints(fArr);
        for (int i = 0; i < 8; i += 2) {
            rectF.union(fArr[i], fArr[i + 1]);
        }
        rectF.offset((float) rect.left, (float) rect.top);
    }
}
