package functional;

/**
 * Describes an action with an argument of type T
 *
 * @param <T> the argument type
 */
public final class TypedCallbackAction<T> extends r6.d_2 {

    /**
     * Creates the action without a callback
     */
    public TypedCallbackAction() {
        // Delegates with null, so both constructors reach the base class through one path.
        this(null);
    }

    /**
     * @param remove callback handed to the base class
     */
    public TypedCallbackAction(ValueCallback<Boolean> remove) {
        super(remove);
    }
}
