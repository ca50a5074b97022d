package unnamed;

/**
 * Every finished registration goes to the container, which must be a ManagedContainer or the cast
 * fails.
 */
public class ServiceRegistration<TService> {

    public final ServiceResolver container;
    public final Class<TService> serviceType;
    /**
     * All registrations made through this object use the same singleton setting.
     */
    public final boolean singleton;

    public ServiceRegistration(Class<TService> type, ServiceResolver container, boolean singleton) {
        this.serviceType = type;
        this.container = container;
        this.singleton = singleton;
    }

    public final <TRegisteredService> void registerAs(Class<TRegisteredService> registeredServiceType) {
        ServiceResolver container = this.container;
        // Registers serviceType as an alias tied to registeredServiceType.
        ServiceAlias registration = new ServiceAlias<TService, TRegisteredService>(serviceType, registeredServiceType, container);
        ((ManagedContainer) container).completeRegistration(registration, this.singleton);
    }

    public final void registerSelf(Class type) {
        ServiceResolver container = this.container;
        TypeRegistration registration = new TypeRegistration<TService, TService>(serviceType, type, container, true);
        ((ManagedContainer) container).completeRegistration(registration, this.singleton);
    }

    public final void registerFactory(ServiceFactory<TService> factory) {
        ServiceResolver container = this.container;
        // serviceType maps to itself and is built by the given factory.
        TypeRegistration registration = new TypeRegistration<TService, TService>(serviceType, serviceType, container, true, factory);
        ((ManagedContainer) this.container).completeRegistration(registration, this.singleton);
    }

    public final InstanceRegistration<TService> registerInstance(TService instance) {
        ServiceResolver container = this.container;
        InstanceRegistration registration = new InstanceRegistration<>(serviceType, container, instance);
        ((ManagedContainer) container).completeRegistration(registration, this.singleton);
        // The registration is returned so the caller keeps a handle to the stored instance.
        return registration;
    }

    public final <TConcrete extends TService> void registerMapping(Class<TConcrete> type, ServiceFactory<TConcrete> factory) {
        ServiceResolver container = this.container;
        // Unlike the other type registrations, this one passes false as the fourth argument.
        TypeRegistration registration = new TypeRegistration<TService, TConcrete>(serviceType, type, container, false, factory);
        ((ManagedContainer) this.container).completeRegistration(registration, this.singleton);
    }
}
