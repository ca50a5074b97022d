package functional;

/**
 * Describes a provider of an object of type <b>T</b>.
 *
 * @param <T> the type of the object to supply
 */
public interface Supplier<T> {
    /**
     * Returns the supplied object
     *
     * @return the supplied object
     */
    T get();
}
