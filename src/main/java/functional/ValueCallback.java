package functional;

/**
 * Describes a callback that is called with an argument of type <b>T</b> and returns nothing
 */
public interface ValueCallback<T> {
    /**
     * Invokes the callback with an argument of type <b>T</b>
     *
     * @param value callback argument
     */
    void accept(T value);
}
