/*
 * A time interpolator that returns its input unchanged; the two-argument constructor ignores its
 * context and attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class IdentityInterpolator implements TimeInterpolatorCompat {
    public IdentityInterpolator() {
    }

    @Override
    public final float getInterpolation(float input) {
        return input;
    }

    public IdentityInterpolator(Context context, AttributeSet attrs) {
    }
}
