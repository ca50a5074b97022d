package unnamed;

/**
 * A simple Supplier that always returns the same value.
 */
public final class ConstantSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Returns the same reference on every call, including null if constructed with null.
        return value;
    }

}
