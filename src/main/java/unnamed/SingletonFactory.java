/*
 * Object factory that builds one instance on first request through the producer and returns that
 * same instance until onPrepare disposes of it and clears the field.
 */
package unnamed;

public class SingletonFactory<TService, TConcrete extends TService>
        extends ObjectFactory {
    public static final Logger LOG =
            LogFactory.getLogger("SingletonObjectFactory", LogLevel.Info);
    public final Class<TService> serviceType;
    public final ResultProducer<TConcrete> creator;
    public volatile TConcrete instance;
    public final Object lock;

    public SingletonFactory(Class<TService> serviceType, Class<TConcrete> objectType, ResultProducer<TConcrete> creator) {
        this.creator = creator;
        lock = new Object();
        this.serviceType = serviceType;
    }

    @Override
    public final void onPrepare() {
        // Disposal and clearing take the same lock as creation, so a reset cannot interleave with
        // a build in progress.
        synchronized (lock) {
            OnceDisposable.disposeIfNeeded(instance);
            instance = null;
        }
    }

    @Override
    public final Object createObject(ComponentLookup registry) {
        // The unlocked read of the volatile field skips locking once an instance exists, and the
        // second check inside the lock keeps two racing callers from both producing one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    LOG.log(serviceType.getName(),
                            "Creating singleton instance of %s");
                    instance = creator.produce(registry);
                }
            }
        }
        LOG.log(serviceType.getName(),
                "Returning singleton instance of %s");
        return instance;
    }
}
