/*
 * Takes one value per emit call, which may suspend through the continuation.
 */
package unnamed;

import kotlin.Unit;
public interface ValueSink<T> {
    Object emit(T value, Continuation2<? super Unit> continuation);
}
