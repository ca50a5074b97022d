/*
 * Stores each emitted value in the holder's element field, then throws AbortFlowException tagged
 * with this collector, so collection stops right after the first value.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class AbortingCollector implements ValueSink<Object> {
    public final ErrorHandler2 collected;

    public AbortingCollector(ErrorHandler2 errorHandler2) {
        this.collected = errorHandler2;
    }

    @Override
    public final Object emit(Object obj, Continuation2<? super Unit> continuation2) {
        this.collected.element = obj;
        throw new AbortFlowException(this);
    }
}
