/*
 * A value sink whose emit always throws the stored throwable, checked or not, without wrapping it.
 */
package unnamed;

import kotlin.Unit;
public final class ThrowingFlow implements ValueSink<Object> {
    public final Throwable error;

    @Override
    public final Object emit(Object value, Continuation<? super Unit> completion) {
        // rethrow never returns, so the outer throw is never reached; it only lets emit end
        // without a return value.
        throw ThrowingFlow.<RuntimeException>rethrow(this.error);
    }

    public ThrowingFlow(Throwable error) {
        this.error = error;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. A
        // null error throws NullPointerException.
        throw (T) thrown;
    }
}
