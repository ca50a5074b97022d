package unnamed;

/**
 * Gives the services of a container: getInstance keeps the instance of a binding, createInstance
 * makes a new one each time.
 */
public abstract class ComponentLookup {
    public abstract ManagedContainer createChildContainer(String name);

    public abstract Object createInstance(Class<?> type);

    public abstract Object getInstance(Class<?> type);

    public final <T> T resolve(Class<T> type) {
        return type.cast(getInstance(type));
    }

    public final <T> T get(Class<T> type) {
        return resolve(type);
    }

    public final <T> T lookup(Class<T> type) {
        return resolve(type);
    }

    /**
     * Null for an interface nothing registered, instead of the error resolve gives.
     */
    public final <T> T resolveOrNull(Class<T> type) {
        if (type.isInterface() && ((ManagedContainer.ContainerResolver) this).owner().findRegistration(type) == null) {
            return null;
        }
        return resolve(type);
    }

    public final <T> T create(Class<T> type) {
        return type.cast(createInstance(type));
    }

    public final ManagedContainer createContainer(String name) {
        return createChildContainer(name);
    }
}
