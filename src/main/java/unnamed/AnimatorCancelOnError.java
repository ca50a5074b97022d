/*
 * Function1 callback that cancels the held Animator each time it is invoked; it casts its argument
 * to Throwable, otherwise ignores it, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.animation.Animator;

public final class AnimatorCancelOnError implements Function1 {
    public final Animator animator;

    public AnimatorCancelOnError(Animator animator) {
        this.animator = animator;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.animator.cancel();
        return Unit.INSTANCE;
    }
}
