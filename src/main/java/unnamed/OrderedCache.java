/*
 * Keeps entries in insertion order in the inherited linked chain. A HashMap index lets lookups by
 * key avoid walking the chain.
 */
package unnamed;

import java.util.HashMap;

public class OrderedCache<K, V> extends IterableLinkedMap<K, V> {
    public final HashMap<K, Entry<K, V>> entries = new HashMap<>();

    @Override
    public final Entry<K, V> get(K k) {
        return entries.get(k);
    }

    @Override
    public final V putIfAbsent(K k, V v) {
        Entry<K, V> existing = get(k);
        if (existing != null) {
            return existing.value;
        }
        // A new key is appended at the end and null is returned. An existing key keeps its value
        // and position, and that value is returned.
        Entry<K, V> newEntry = new Entry<>(k, v);
        this.size++;
        Entry<K, V> last = this.end;
        if (last == null) {
            this.start = newEntry;
            this.end = newEntry;
        } else {
            last.next = newEntry;
            newEntry.previous = last;
            this.end = newEntry;
        }
        this.entries.put(k, newEntry);
        return null;
    }

    @Override
    public final V remove(K k) {
        V v = super.remove(k);
        entries.remove(k);
        return v;
    }
}
