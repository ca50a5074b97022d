/*
 * On each animation frame, multiplies the host's currentOffset by the animator's current float
 * value and passes the product to updateLayout. For example, an offset of 100 at value 0.25 gives
 * 25.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScalableHost host;

    public ScaleUpdateListener(ScalableHost host) {
        this.host = host;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        float floatValue = (Float) animation.getAnimatedValue();
        ScalableBase scalableHost = this.host;
        scalableHost.updateLayout(scalableHost.currentOffset * floatValue);
    }
}
