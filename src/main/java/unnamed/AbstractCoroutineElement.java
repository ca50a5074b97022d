/*
 * Context element that stands in for a one-element context chain under its own key. fold applies
 * the operation once, to the initial value and this element, while plus, get and minusKey hand the
 * work to the shared ElementOps helpers, so a subclass only has to supply the key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
public abstract class AbstractCoroutineElement implements ContextChain.ContextElement {
    public final ContextChain.ContextKey<?> key;

    public AbstractCoroutineElement(final ContextChain.ContextKey<?> key) {
        this.key = key;
        // Calling getClass throws NullPointerException for a null key, so construction fails
        // rather than keeping a null key.
        key.getClass();
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super ContextChain.ContextElement, ? extends R> operation) {
        operation.getClass();
        return (R) operation.invoke(initial, this);
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        return ContextChain.ContextElement.ElementOps.addElement(context, this);
    }

    @Override
    public <E extends ContextChain.ContextElement> E get(ContextChain.ContextKey<E> key) {
        return ContextChain.ContextElement.ElementOps.getElement(this, key);
    }

    @Override
    public final ContextChain.ContextKey<?> getKey() {
        return key;
    }

    @Override
    public ContextChain minusKey(ContextChain.ContextKey<?> key) {
        return ContextChain.ContextElement.ElementOps.removeKey(this, key);
    }
}
