/*
 * The instance is given up front and marked shared, so the resolve step of ResolverBase returns it
 * without producing a new one.
 */
package unnamed;

/**
 * A service bound to one given instance.
 */
public class Registration<TService> extends ResolverBase<TService> {
    public Registration(Class<TService> serviceType, ManagedContainer container, TService instance) {
        super(serviceType, container, true);
        this.instance = instance;
    }

    @Override
    public TService produce(ComponentLookup lookup) {
        // This returns the instance that was passed in, not a new one.
        return instance;
    }

    @Override
    public ComponentBinding2 bind(ManagedContainer container) {
        return this;
    }
}
