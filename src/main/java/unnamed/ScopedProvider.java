/*
 * Creates one instance from its factory on first use and returns that same instance on every later
 * call. A volatile field and a synchronized block ensure that only one thread runs the factory.
 */
package unnamed;

import com.google.firebase.perf.FirebasePerformance_Factory;

public final class ScopedProvider<T> implements InstanceProvider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile FirebasePerformance_Factory factory;
    /**
     * UNINITIALIZED marks that nothing has been created yet; this class writes a real value only
     * once.
     */
    public volatile Object value = UNINITIALIZED;

    @Override
    public T get() {
        T varr = (T) this.value;
        Object value2 = ScopedProvider.UNINITIALIZED;
        // Double-checked creation of the scoped instance.
        if (varr == value2) {
            synchronized (this) {
                varr = (T) this.value;
                if (varr == value2) {
                    varr = (T) this.factory.get();
                    Object value3 = this.value;
                    // If the factory reentered get and stored a different result, the mismatch is
                    // reported as a circular dependency.
                    if (!(value3 == UNINITIALIZED || (value3 instanceof PlaceholderValue) || value3 == varr)) {
                        Failures.raise("Scoped provider was invoked recursively returning different results: ", value3, " & ", varr, ". This is likely due to a circular dependency.");
                    }
                    this.value = varr;
                    // The factory is dropped once the value is stored, since later calls return
                    // the value directly.
                    this.factory = null;
                }
            }
        }
        return varr;
    }
}
