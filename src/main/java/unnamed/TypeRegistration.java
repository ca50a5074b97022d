package unnamed;

/**
 * A service made (by create, anew each time) by its factory or, without one, by the constructor of the concrete type with
 * its parameters resolved from the container.
 */
public class TypeRegistration<TService, TConcrete extends TService> extends ResolverBase<TService> implements ResultProducer<TService> {
    public final Class<TConcrete> concreteType;
    public final ResultProducer<? extends TService> factory;

    public TypeRegistration(Class<TService> serviceType, Class<TConcrete> concreteType, ManagedContainer container, boolean shared) {
        this(serviceType, concreteType, container, shared, null);
    }

    public TypeRegistration(Class<TService> serviceType, Class<TConcrete> concreteType, ManagedContainer container, boolean shared, ResultProducer<? extends TService> factory) {
        super(serviceType, container, shared);
        this.concreteType = concreteType;
        this.factory = factory;
    }

    @Override
    public TService produce(ComponentLookup lookup) {
        if (factory != null) {
            return factory.produce(lookup);
        }
        java.lang.reflect.Constructor<?> constructor = ConstructorUtils.findInjectableConstructor(concreteType);
        return serviceType.cast(ConstructorUtils.instantiate(constructor, constructor.getParameterTypes(), lookup));
    }

    @Override
    public ComponentBinding2 bind(ManagedContainer container) {
        return new TypeRegistration<>(serviceType, concreteType, container, shared, factory);
    }
}
