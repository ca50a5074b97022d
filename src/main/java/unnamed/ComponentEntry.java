package unnamed;

/**
 * A component of the built screen with the presenter type it is attached to.
 */
public class ComponentEntry {
    public final ComponentFactory factory;
    public final KeyScope.Key key;
    public final Class<?> presenterType;

    public ComponentEntry(ComponentFactory factory, KeyScope.Key key, Class<?> presenterType) {
        this.factory = factory;
        this.key = key;
        this.presenterType = presenterType;
    }
}
