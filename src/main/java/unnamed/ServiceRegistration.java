/*
 * Fluent step for registering a service type in a ManagedContainer. Each method builds one
 * registration object for serviceType and passes it, with the singleton flag, to
 * container.completeRegistration. The short methods near the end are aliases that forward to
 * registerSelf, registerAs, registerInstance or registerFactory.
 */
package unnamed;

public class ServiceRegistration<TService> {

    public final ManagedContainer container;
    public final Class<TService> serviceType;
    public final boolean singleton;

    public ServiceRegistration(Class<TService> type, ManagedContainer container, boolean singleton) {
        this.serviceType = type;
        this.container = container;
        this.singleton = singleton;
    }

    public final <TRegisteredService> void registerAs(Class<TRegisteredService> registeredServiceType) {
        ManagedContainer container = this.container;
        // Maps serviceType onto registeredServiceType through a ServiceAlias rather than a
        // concrete type.
        ServiceAlias registration = new ServiceAlias<TService, TRegisteredService>(serviceType, registeredServiceType, container);
        container.completeRegistration(registration, this.singleton);
    }

    /**
     * type is a raw Class, so nothing checks at compile time that it implements TService.
     */
    public final void registerSelf(Class type) {
        ManagedContainer container = this.container;
        TypeRegistration registration = new TypeRegistration<TService, TService>(serviceType, type, container, true);
        container.completeRegistration(registration, this.singleton);
    }

    public final void registerFactory(ResultProducer<TService> factory) {
        ManagedContainer container = this.container;
        // The concrete type is serviceType itself, and the factory is passed along with it.
        TypeRegistration registration = new TypeRegistration<TService, TService>(serviceType, serviceType, container, true, factory);
        this.container.completeRegistration(registration, this.singleton);
    }

    public final Registration<TService> registerInstance(TService instance) {
        ManagedContainer container = this.container;
        // The registration is returned so that the caller keeps a handle on it.
        Registration<TService> registration = new Registration<>(serviceType, container, instance);
        container.completeRegistration(registration, this.singleton);
        return registration;
    }

    public final <TConcrete extends TService> void registerMapping(Class<TConcrete> type, ResultProducer<TConcrete> factory) {
        ManagedContainer container = this.container;
        // Unlike registerSelf and registerFactory, this passes false as the fourth argument.
        // TConcrete is bounded by TService, so the mapping is type-checked.
        TypeRegistration registration = new TypeRegistration<TService, TConcrete>(serviceType, type, container, false, factory);
        this.container.completeRegistration(registration, this.singleton);
    }

    /**
     * bindTo, to, toType, implementedBy and asImplementation all forward unchanged to
     * registerSelf.
     */
    public final void bindTo(Class type) {
        registerSelf(type);
    }

    public final void to(Class type) {
        registerSelf(type);
    }

    public final void toType(Class type) {
        registerSelf(type);
    }

    public final void implementedBy(Class type) {
        registerSelf(type);
    }

    public final void asImplementation(Class type) {
        registerSelf(type);
    }

    public final <TRegisteredService> void bindToRegistered(Class<TRegisteredService> registeredServiceType) {
        registerAs(registeredServiceType);
    }

    public final <TRegisteredService> void toExisting(Class<TRegisteredService> registeredServiceType) {
        registerAs(registeredServiceType);
    }

    public final Registration<TService> bindToInstance(TService instance) {
        return registerInstance(instance);
    }

    public final Registration<TService> toInstance(TService instance) {
        return registerInstance(instance);
    }

    public final void toFactory(ResultProducer<TService> factory) {
        registerFactory(factory);
    }
}
