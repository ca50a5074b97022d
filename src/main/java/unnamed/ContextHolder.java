package unnamed;

/**
 * Contract for receiving a value, testing a pair of arguments, and exposing a ContextChain.
 */
public interface ContextHolder<R> {
    void accept(Object value);

    boolean matches(Object param1, Object param2);

    ContextChain getContext();
}
