/*
 * Computes an easing curve that first dips below zero, then rises past one before settling at one,
 * shaped by a single tension value. Each constructor only fixes the tension (a base times an extra
 * factor), and getInterpolation reads it for every frame.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class AnticipateOvershootInterpolator implements TimeInterpolatorCompat {
    public final float tension;

    public AnticipateOvershootInterpolator() {
        this.tension = 3.0f;
    }

    public AnticipateOvershootInterpolator(float tension) {
        // With one argument the extra factor is fixed at 1.5, so a base of 2 gives the default
        // tension of 3.
        this.tension = tension * 1.5f;
    }

    public AnticipateOvershootInterpolator(float tension, float extraTension) {
        this.tension = tension * extraTension;
    }

    public AnticipateOvershootInterpolator(Context context, AttributeSet attrs) {
        this(context.getResources(), context.getTheme(), attrs);
    }

    public AnticipateOvershootInterpolator(Resources res, Resources.Theme theme, AttributeSet attrs) {
        // A theme lets theme attributes resolve the values; without one, only the raw attribute
        // set is read.
        TypedArray typedObtainAttributes = theme != null
                ? theme.obtainStyledAttributes(attrs, CustomStyleable.ANTICIPATE_OVERSHOOT_INTERPOLATOR, 0, 0)
                : res.obtainAttributes(attrs, CustomStyleable.ANTICIPATE_OVERSHOOT_INTERPOLATOR);
        // Index 0 is the base (default 2.0) and index 1 the extra factor (default 1.5), so an
        // empty attribute set also gives 3.0.
        this.tension = typedObtainAttributes.getFloat(0, 2.0f) * typedObtainAttributes.getFloat(1, 1.5f);
        // Recycle only after both reads, because the typed array must not be used once it is
        // recycled.
        typedObtainAttributes.recycle();
    }

    @Override // unnamed.TimeInterpolatorCompat
    public final float getInterpolation(float t) {
        float scaled;
        float result;
        float tension = this.tension;
        // The two halves meet at t = 0.5: with tension 3 the first half gives 0.5 there, and the
        // second half gives ((4*-1)+3)*1+2 = 1, which halves to 0.5.
        if (t < 0.5f) {
            scaled = t * 2.0f;
            // With tension 3 and t = 0.25: scaled = 0.5, (2 - 3) * 0.25 = -0.25, halved to -0.125,
            // which is the dip below zero.
            result = (((tension + 1.0f) * scaled) - tension) * (scaled * scaled);
        } else {
            scaled = (t * 2.0f) - 2.0f;
            // At t = 1 scaled is 0, so the result is 2, halved to exactly 1.
            result = (((tension + 1.0f) * scaled) + tension) * (scaled * scaled) + 2.0f;
        }
        return result * 0.5f;
    }
}
