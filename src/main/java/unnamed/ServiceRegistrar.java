/*
 * Loading this class registers a wrapped DefaultService under the default key in the shared
 * registry.
 */
package unnamed;

public final class ServiceRegistrar {
    public static volatile Value instance;

    static {
        ServiceRegistry reg = ServiceRegistry.instance;
        ServiceKey key = ServiceKeys.defaultKey();
        reg.services.register(key, new ServiceRegistry.ProductPurchaseFeedback<>(new DefaultService()));
    }
}
