/*
 * Extends ValueStream with an emit that takes a value and a continuation and returns an Object, in
 * the style of suspending calls.
 */
package unnamed;

public interface SuspendingStream<T>
extends ValueStream<T> {
    public Object emitSuspend(Object var1, ContinuationImpl2 var2);
}
