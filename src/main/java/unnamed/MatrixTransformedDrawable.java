/*
 * Builds the matrix once from a MatrixTransform, along with its inverse, and reuses both. draw
 * applies the matrix on a saved canvas. A bounds change is mapped back through the inverse before
 * being handed to the wrapped drawable. Alpha, color filter and opacity pass straight through to
 * it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws the wrapped drawable through the matrix. Its intrinsic size is the wrapped size mapped
 * through the matrix.
 */
public class MatrixTransformedDrawable extends Drawable {
    public final Drawable drawable;
    public final Matrix matrix;
    public final Matrix inverseMatrix;
    public final RectF bounds;
    public final int height;
    public final int width;

    public MatrixTransformedDrawable(Drawable drawable, MatrixTransform viewParameters) {
        this.drawable = drawable;
        this.matrix = new Matrix();
        this.inverseMatrix = new Matrix();
        // The matrix is filled through a RectMapper before being inverted, so the inverse matches
        // the final transform.
        viewParameters.apply(new RectMapper(this.matrix));
        this.matrix.invert(this.inverseMatrix);
        RectF rectF = new RectF(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.matrix.mapRect(rectF);
        float height = rectF.height();
        FloorRounding floor = FloorRounding.INSTANCE;
        this.height = (int) height;
        // The mapped size is truncated to ints; e.g. a 10 by 10 drawable scaled by 1.5 maps to 15
        // by 15, and a mapped height of 2.7 becomes 2.
        this.width = (int) rectF.width();
        // The mapped rect is kept and reused as scratch space by onBoundsChange, so its contents
        // change after construction.
        this.bounds = rectF;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Restoring to the saved count keeps the matrix from affecting later drawing on the same
        // canvas.
        int saveCount = canvas.save();
        canvas.concat(this.matrix);
        this.drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public final int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        // Maps the new bounds back into the wrapped drawable's untransformed space
        RectF rectF = this.bounds;
        rectF.set(rect);
        this.inverseMatrix.mapRect(rectF);
        float left = rectF.left;
        FloorRounding floor = FloorRounding.INSTANCE;
        // Left and top are truncated, while right and bottom add 0.5 first; e.g. (1.7, 2.2, 10.4,
        // 20.6) becomes (1, 2, 10, 21). Truncation goes toward zero, so a left of -1.7 becomes -1.
        int top = (int) rectF.top;
        float right = rectF.right;
        NearestRounding nearest = NearestRounding.INSTANCE;
        int bottom = (int) (rectF.bottom + 0.5f);
        this.drawable.setBounds((int) left, top, (int) (right + 0.5f), bottom);
    }

    @Override
    public final void setAlpha(int i) {
        this.drawable.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }
}
