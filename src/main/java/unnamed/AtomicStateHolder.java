/*
 * Holds one State in an atomic reference that starts at DefaultBuffer.DEFAULT. updateState writes
 * through a compare-and-set loop, which retries whenever another thread changed the reference
 * between the read and the write.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class AtomicStateHolder<T> {

    public final AtomicValue stateRef = new AtomicValue(DefaultBuffer.DEFAULT);

    public final State<T> getState() {
        return (State) this.stateRef.get();
    }

    /**
     * Replaces DEFAULT or an ErrorResult2 outright. It replaces a Value only with a strictly
     * higher version: with current version 3, a new version 3 keeps the current state and version
     * 4 replaces it. An ErrorResult is kept. Any other state calls ErrorHandler.unexpectedState
     * and returns without writing.
     */
    public final void updateState(State<? extends T> state) {
        AtomicValue atomicRef;
        Object obj;
        State current;
        do {
            atomicRef = this.stateRef;
            obj = atomicRef.get();
            current = (State) obj;
            // Keeping the current state turns the compare-and-set into a no-op that ends the loop
            if (current instanceof ErrorResult2 ? false : !Intrinsics.areEqual(current, DefaultBuffer.DEFAULT)) {
                if (!(current instanceof Value)) {
                    if (current instanceof ErrorResult) {
                        continue;
                    }
                    ErrorHandler.unexpectedState();
                    return;
                }
                if (state.version <= current.version) {
                    continue;
                }
            }
            current = state;
        } while (!atomicRef.compareAndSet(obj, current));
    }
}
