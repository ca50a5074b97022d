/*
 * Live entry-set view over a CompactMap. Size, emptiness, clearing and iteration go straight to
 * the backing map. Membership and removal look the key up with findKey, then compare the stored
 * value. Adding is rejected, and each removal path calls checkIsMutable on the map first.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView<K, V> extends EntrySetBase {
    public final CompactMap<K, V> backingMap;

    public EntrySetView(CompactMap<K, V> backingMap) {
        super();
        // getClass() serves only as a null check, throwing NullPointerException for a null map.
        backingMap.getClass();
        this.backingMap = backingMap;
    }

    @Override
    public final boolean add(Object object) {
        ((Map.Entry) object).getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean containsEntry(Map.Entry entry) {
        entry.getClass();
        CompactMap<K, V> map = this.backingMap;
        map.getClass();
        int index = map.findKey((K) entry.getKey());
        if (index < 0) {
            return false;
        }
        V[] values = map.valuesArray;
        values.getClass();
        return Equality.areEqual(values[index], entry.getValue());
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        return this.backingMap.containsAllEntries(collection);
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        return new CompactMap.EntriesIterator<>(this.backingMap);
    }

    @Override
    public final boolean removeEntry(Map.Entry entry) {
        entry.getClass();
        CompactMap<K, V> map = this.backingMap;
        map.getClass();
        map.checkIsMutable();
        int index = map.findKey((K) entry.getKey());
        if (index >= 0) {
            V[] values = map.valuesArray;
            values.getClass();
            // Key and value must both match; an entry whose key is present but whose value differs
            // is left in place and false is returned.
            if (Equality.areEqual(values[index], entry.getValue())) {
                map.removeEntryAt(index);
                return true;
            }
        }
        return false;
    }

	@Override
	public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.backingMap.checkIsMutable();
        // The mutability check runs before delegating, so it happens even when the collection is
        // empty.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.backingMap.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int getSize() {
        return this.backingMap.count;
    }
}
