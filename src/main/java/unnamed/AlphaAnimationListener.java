/*
 * Sets a TransitionItem's alpha to each Float value a ValueAnimator produces, so the item fades as
 * the animator runs.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final TransitionItem target;

    public AlphaAnimationListener(TransitionItem transitionView) {
        this.target = transitionView;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        target.setAlpha(value);
    }
}
