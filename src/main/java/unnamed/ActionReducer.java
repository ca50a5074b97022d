/*
 * Folds one context element into a context chain, adding a child copy when the element is copyable
 * and the element itself otherwise.
 */
package unnamed;

public final class ActionReducer implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextChain contextChain = (ContextChain) obj;
        ContextChain.ContextElement element = (ContextChain.ContextElement) obj2;
        // Copyable elements are swapped for copyForChild(), so the new chain holds the child copy
        // and not the parent's instance.
        if (element instanceof CopyableElement) {
            return contextChain.plus(((CopyableElement) element).copyForChild());
        }
        return contextChain.plus(element);
    }
}
