/*
 * Produces a value of type T from the given component lookup.
 */
package unnamed;

public interface ResultProducer<T> {
    T produce(ComponentLookup componentLookup);
}
