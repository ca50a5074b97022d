/*
 * Adapts an Animator listener to AnimationCallbacks by forwarding start, end and cancel without
 * the Animator argument; repeat and pause events keep AnimatorListenerAdapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final AnimationCallbacks listener;

    public TransitionAnimatorListener(AnimationCallbacks animationCallbacks, View view) {
        this.listener = animationCallbacks;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // When an animation is cancelled, the framework also calls onAnimationEnd, so the
        // callbacks see both events.
        this.listener.onAnimationCancel();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.listener.onAnimationEnd();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.listener.onAnimationStart();
    }
}
