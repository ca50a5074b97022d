package unnamed;

/**
 * A binding of a service type in a container. A shared binding keeps one instance for the whole
 * container tree; one that is not shared is cloned into each container that resolves it.
 */
public abstract class ResolverBase<TService> extends OnceDisposable implements ComponentBinding2 {
    public final Class<TService> serviceType;
    public final ManagedContainer container;
    public final boolean shared;
    public boolean externallyOwned;
    public TService instance;

    public ResolverBase(Class<TService> serviceType, ManagedContainer container, boolean shared) {
        this.serviceType = serviceType;
        this.container = container;
        this.shared = shared;
    }

    public abstract TService produce(ComponentLookup lookup);

    @Override
    public final Class<?> getType() {
        return serviceType;
    }

    @Override
    public final boolean isSingleton() {
        return shared;
    }

    @Override
    public final synchronized Object resolve(ManagedContainer.ContainerResolver resolver) {
        if (instance == null) {
            instance = produce(resolver);
        }
        return instance;
    }

    @Override
    public void onDispose() {
        if (!externallyOwned) {
            OnceDisposable.disposeIfNeeded(instance);
        }
        instance = null;
    }

    @Override
    public String toString() {
        return serviceType.getName();
    }
}
