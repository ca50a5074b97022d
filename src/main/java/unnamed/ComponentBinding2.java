/*
 * Contract for a container binding: it attaches to a container, reports its type and whether it is
 * a singleton, and produces a value from a resolver.
 */
package unnamed;

public interface ComponentBinding2 {
    ComponentBinding2 bind(ManagedContainer container);
    Class<?> getType();
    boolean isSingleton();
    Object resolve(ManagedContainer.ContainerResolver resolver);
}
