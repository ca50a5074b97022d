/*
 * Time interpolator that produces a sine wave whose number of cycles is the amplitude field, read
 * from styled XML attributes or passed in directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class CycleInterpolator implements TimeInterpolatorCompat {
    public final float amplitude;

    public CycleInterpolator(Resources res, Resources.Theme theme, AttributeSet attrs) {
        TypedArray sa;
        // With a theme, theme attributes can resolve the value; without one, only the raw
        // attribute set is read.
        if(theme != null){
            sa = theme.obtainStyledAttributes(attrs, CustomStyleable.ATTRIBUTES, 0, 0);
        }else {
            sa = res.obtainAttributes(attrs, CustomStyleable.ATTRIBUTES);
        }
        // Index 0 of the custom attribute array holds the value; when it is absent the default 1
        // gives one full cycle.
        this.amplitude = sa.getFloat(0, 1f);
        sa.recycle();
    }

    public CycleInterpolator(Context c, AttributeSet attrs) {
        this(c.getResources(), c.getTheme(), attrs);
    }

    public CycleInterpolator(float amplitude) {
        this.amplitude = amplitude;
    }

    @Override
    public final float getInterpolation(float time) {
        // With amplitude 1, time 0.25 gives sin(pi/2) = 1 and time 0.5 gives 0; the output always
        // stays between -1 and 1.
        return (float)Math.sin(2.0f * amplitude * Math.PI * time);
    }

}
