/*
 * Registers a resolver that pairs a service type with a second type, resolveFromType. onPrepare
 * hands both types to a CastResolver. The constructor that takes a module registration context
 * creates the registration. createObject builds a copy for a given managed container through the
 * second constructor, passing both classes and a reference back to this registration.
 */
package unnamed;

public class ResolveFromService<TService, TResolveFromService> extends ResolverBase<TService> {
    public final Class<TResolveFromService> resolveFromType;

    public ResolveFromService(Class<TService> serviceType, Class<TResolveFromService> resolveFromType, ModuleRegistrationContext moduleRegistrationContext) {
        super(serviceType, moduleRegistrationContext);
        this.resolveFromType = resolveFromType;
    }

    @Override
    public final ObjectFactory onPrepare() {
        return new CastResolver(serviceType, resolveFromType);
    }

    @Override
    public final ServiceResolver createObject(ManagedContainer managedContainer) {
        return new ResolveFromService(serviceType, resolveFromType, managedContainer, this);
    }

    @Override
    public final String toString() {
        return ExceptionUtils.concat("Resolve ", serviceType.getName(), " from ", resolveFromType.getName(), ".");
    }

    public ResolveFromService(Class serviceType, Class resolveFromType, ManagedContainer managedContainer, ResolveFromService resolveFromService) {
        super(serviceType, managedContainer, resolveFromService);
        this.resolveFromType = resolveFromType;
    }
}
