/*
 * Adapts a ValueSource to ObjectSupplier by calling provide on every get, with no caching.
 */
package unnamed;

public final class ProviderSupplier implements ObjectSupplier {
    public final ValueSource provider;

    public ProviderSupplier(ValueSource source) {
        this.provider = source;
    }

    @Override
    public final Object get() {
        return provider.provide();
    }
}
