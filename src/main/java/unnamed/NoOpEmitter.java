/*
 * A shared value sink whose emit ignores both the value and the continuation and returns Unit
 * straight away.
 */
package unnamed;

import kotlin.Unit;
public final class NoOpEmitter implements ValueSink<Object> {
    public static final NoOpEmitter INSTANCE = new NoOpEmitter();

    @Override
    public final Object emit(Object obj, Continuation2<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
