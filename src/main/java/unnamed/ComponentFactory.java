package unnamed;

/**
 * Attaches the component of a binding to one more presenter type, besides its own presenter.
 */
public class ComponentFactory {
    public final Class<?> presenterType;
    public final ModuleDescriptor binding;

    public ComponentFactory(Class<?> presenterType, ModuleDescriptor binding) {
        this.presenterType = presenterType;
        this.binding = binding;
    }

    public ComponentEntry create(KeyScope.Key key) {
        return new ComponentEntry(this, key, this.presenterType);
    }

    // The component the screen built, or null when its view tree has no such part.
    public final Object create(KeyScope.Resolver resolver) {
        return resolver.components.get(this.binding.getComponentClass());
    }
}
