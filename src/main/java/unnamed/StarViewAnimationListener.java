/*
 * Animator listener that sets a StarView's animating flag when its animation starts. Cancel, end
 * and repeat do nothing, so this listener never clears the flag.
 */
package unnamed;

import android.animation.Animator;

import com.zenrolio.foundation.android.userinteraction.rating.StarView;

public final class StarViewAnimationListener implements Animator.AnimatorListener {
    public final StarView starView;

    public StarViewAnimationListener(StarView star) {
        this.starView = star;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

        // This is the only callback with an effect, and it fires on every start, including
        // restarts.
        this.starView.setAnimating(true);
    }
}
