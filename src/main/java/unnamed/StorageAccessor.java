package unnamed;

/**
 * Stores, checks and clears named entries on a target object.
 */
public interface StorageAccessor {
    void store(Object target, String name);

    boolean contains(Object target, String name);

    void clear(Object target);

    boolean isKeyValid(String name);
}
