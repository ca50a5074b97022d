package functional;

/**
 * Describes an action taking one argument of type T1
 *
 * @param <T1> the argument type
 */
public final class CallbackAction<T1> extends r6.d_2 {

    /**
     * Creates the action without a callback
     */
    public CallbackAction() {
        // Delegates with null, so both constructors reach the base class through one path.
        this(null);
    }

    /**
     * @param remove callback handed to the base class
     */
    public CallbackAction(ValueCallback<Boolean> remove) {
        super(remove);
    }
}
