/*
 * Rejects null or non-LifecycleOwner arguments with an exception and otherwise just returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class NoOpFunction1 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((LifecycleOwner) obj).getClass();
        return Unit.INSTANCE;
    }
}
