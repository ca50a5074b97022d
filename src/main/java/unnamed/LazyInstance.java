/*
 * Holds a non-null class and a lazy value made by LazyFactory in LazyMode.NONE over a
 * ProviderFunction for this instance.
 */
package unnamed;

public final class LazyInstance<T extends Injectable> {
    public final Class<T> clazz;
    public final LazyValue lazy;

    public LazyInstance(Class<T> clazz) {
        clazz.getClass();
        this.clazz = clazz;
        lazy = LazyFactory.create(LazyMode.NONE, new ProviderFunction(this, 1));
    }
}
