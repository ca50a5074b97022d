/*
 * Scales a view evenly on both axes as a ValueAnimator runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startScale;
    public final float scaleRange;
    public final View view;

    public ScaleAnimationListener(View view, float startScale, float scaleRange) {
        this.startScale = startScale;
        this.scaleRange = scaleRange;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The scale is startScale plus fraction times scaleRange. With startScale 0.8 and
        // scaleRange 0.2, fraction 0.5 gives 0.9 and fraction 1 gives 1.0.
        float animatedFraction = this.startScale + (valueAnimator.getAnimatedFraction() * this.scaleRange);
        this.view.setScaleX(animatedFraction);
        this.view.setScaleY(animatedFraction);
    }
}
