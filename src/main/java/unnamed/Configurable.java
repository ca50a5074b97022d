/*
 * Declares a single getter for a ContextChain.
 */
package unnamed;

public interface Configurable {
    ContextChain getConfiguration();
}
