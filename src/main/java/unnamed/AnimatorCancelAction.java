/*
 * Function1 that cancels the stored animator each time it is invoked; the argument is cast to
 * Throwable and otherwise ignored, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.animation.Animator;

public final class AnimatorCancelAction implements Function1 {
    public final Animator animator;

    public AnimatorCancelAction(Animator animator) {
        this.animator = animator;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.animator.cancel();

        return Unit.INSTANCE;
    }
}
