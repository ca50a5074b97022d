/*
 * Wraps an Animator in a one-argument function that cancels the animator on every call, ignores
 * its argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.animation.Animator;

public final class AnimatorCanceller implements Function1 {
    public AnimatorCanceller(Animator animator) {
        this.animator = animator;
    }

    @Override
    public final Object invoke(Object cause) {
        this.animator.cancel();
        return Unit.INSTANCE;
    }

    public final Animator animator;
}
