/*
 * Serves as the empty ContextChain singleton: folding returns the initial value, lookups find
 * nothing, removing a key returns itself, and plus returns the other chain unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.io.Serializable;

public final class EmptyContext implements ContextChain, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super ContextChain.ContextElement, ? extends R> function2) {
        // getClass() is called only so that a null argument throws NullPointerException; the other
        // methods use it the same way.
        function2.getClass();
        return r;
    }

    @Override
    public final ContextChain plus(ContextChain contextChain) {
        contextChain.getClass();
        return contextChain;
    }

    @Override
    public final <E extends ContextChain.ContextElement> E get(ContextChain.ContextKey<E> contextKey) {
        contextKey.getClass();
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final ContextChain minusKey(ContextChain.ContextKey<?> contextKey) {
        contextKey.getClass();
        return this;
    }
}
