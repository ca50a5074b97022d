/*
 * Base for sets of map entries. It narrows contains and remove to Map.Entry arguments and passes
 * matching objects on to overridable entry-level methods.
 */
package unnamed;

import java.util.Map;

public abstract class EntrySetBase<E extends Map.Entry<? extends K, ? extends V>, K, V> extends CollectionBase<E> {
    public EntrySetBase() {
        // Calls the collection base constructor with 0.
        super(0);
    }

    public abstract boolean containsEntry(Map.Entry<? extends K, ? extends V> entry);

    public boolean removeEntry(Map.Entry<?, ?> entry) {
        // By default removal goes to the superclass remove; subclasses override this to remove
        // from their backing map.
        return super.remove(entry);
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-entry arguments, including null, return false without reaching containsEntry.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return containsEntry(entry);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return removeEntry(entry);
    }
}
