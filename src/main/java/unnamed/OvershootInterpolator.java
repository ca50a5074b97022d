/*
 * Interpolator that runs past its end value and then settles back to it. How far it overshoots
 * depends on a tension that defaults to 2.0 and can be read from XML attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class OvershootInterpolator implements TimeInterpolatorCompat {

    public final float tension;

    public OvershootInterpolator() {
        this.tension = 2.0F;
    }

    public OvershootInterpolator(float tension) {
        this.tension = tension;
    }

    public OvershootInterpolator(Context context, AttributeSet attrs) {
        this(context.getResources(), context.getTheme(), attrs);
    }

    public OvershootInterpolator(Resources res, Resources.Theme theme, AttributeSet attrs) {
        int[] attrsArr = CustomStyleable.interpolator;

        TypedArray a;
        float tension;
        // With a theme, themed attribute values are resolved; without one, only the raw attribute
        // set is read.
        if (theme != null) {
            a = theme.obtainStyledAttributes(attrs, attrsArr, 0, 0);
        } else {
            a = res.obtainAttributes(attrs, attrsArr);
        }

        // Index 0 of CustomStyleable.interpolator is read as the tension, and 2.0 is used when it
        // is absent.
        tension = a.getFloat(0, 2.0F);
        this.tension = tension;
        a.recycle();
    }

    @Override
    public float getInterpolation(float t) {
        // With s = t - 1, this is s²((tension+1)s + tension) + 1, so t=0 gives 0 and t=1 gives 1;
        // with tension 2, t=0.5 gives s=-0.5 and 0.25·(-1.5+2)+1 = 1.125, past the end.
        return (t - 1.0F) * (t - 1.0F) * ((this.tension + 1.0F) * (t - 1.0F) + this.tension) + 1.0F;
    }
}
