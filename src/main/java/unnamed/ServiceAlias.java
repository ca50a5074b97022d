/*
 * A resolver that produces its service by asking the lookup for the registered service type and
 * casting the result to the alias type. bind returns this alias itself, and onDispose drops the
 * held instance.
 */
package unnamed;

/**
 * A service given by another registered service.
 */
public class ServiceAlias<TService, TRegisteredService> extends ResolverBase<TService> {
    public final Class<TRegisteredService> registeredServiceType;

    public ServiceAlias(Class<TService> serviceType, Class<TRegisteredService> registeredServiceType, ManagedContainer container) {
        super(serviceType, container, true);
        this.registeredServiceType = registeredServiceType;
    }

    @Override
    public TService produce(ComponentLookup lookup) {
        // Class.cast throws ClassCastException if the registered instance is not of the alias
        // type.
        return serviceType.cast(lookup.getInstance(registeredServiceType));
    }

    @Override
    public ComponentBinding2 bind(ManagedContainer container) {
        return this;
    }

    @Override
    public void onDispose() {
        instance = null;
    }
}
