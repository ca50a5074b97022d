/*
 * Flow that can produce a reconfigured version of itself for a given context, buffer capacity and
 * overflow policy.
 */
package unnamed;

public interface ValueFactory2<T> extends Flow<T> {
    Flow<T> create(ContextChain context, int capacity, BufferOverflow onBufferOverflow);
}
