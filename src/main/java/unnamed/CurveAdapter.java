/*
 * Lets an Android animation use a Curve as its interpolator: it evaluates the curve at the input
 * fraction and narrows the double result to float.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class CurveAdapter implements Interpolator {
    public final Curve curve;

    public CurveAdapter(Curve curve) {
        this.curve = curve;
    }

    @Override
    public final float getInterpolation(float x) {
        return (float) curve.getValue(x);
    }
}
