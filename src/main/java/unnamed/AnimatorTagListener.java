/*
 * Routes value-animator frames to one of two views, chosen by the kind passed at construction.
 * Kind 0 treats the target as a ScreenFlashView and sets its alpha from the animated value; any
 * other kind hands the frame to StarView.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

public final class AnimatorTagListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final View target;

    public AnimatorTagListener(int i, View view) {
        this.kind = i;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // The animated value must be a Float here, or the casts on the next lines throw.
                ScreenFlashView screenFlashView = (ScreenFlashView) this.target;
                DebugLog.debug("ScreenFlashView", "animateToFullOpacity: value = " + ((Float) valueAnimator.getAnimatedValue()).floatValue());
                screenFlashView.setAlpha((Float) valueAnimator.getAnimatedValue());
                return;
            default:
                StarView.onStarAnimationUpdate((StarView) this.target, valueAnimator);
                return;
        }
    }
}
