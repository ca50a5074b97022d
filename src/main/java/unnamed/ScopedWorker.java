/*
 * Context element exposing a value that can later be disposed.
 */
package unnamed;

public interface ScopedWorker<S> extends ContextChain.ContextElement {
    Object getValue();
    void dispose();
}
