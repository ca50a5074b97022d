/*
 * Runs the stored DetachTask's doWork whenever the animator ends, which Android also reports after
 * a cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final DetachTask callback;

    public AnimatorEndListener(DetachTask callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        callback.doWork();
    }
}
