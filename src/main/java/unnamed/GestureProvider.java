package unnamed;

/**
 * Looks up the id of an app resource by its kind and name.
 */
public interface GestureProvider {
    int getResourceId(ResourceKind kind, String name);
}
