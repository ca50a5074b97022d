/*
 * Holds an untyped ConcurrentHashMap with initial capacity 16 and declares an empty generic
 * RegistryKey type.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ReferenceRegistry {
    public final ConcurrentHashMap entries;

    public static final class RegistryKey<T> {
    }

    public ReferenceRegistry() {
        entries = new ConcurrentHashMap(16);
    }

}
