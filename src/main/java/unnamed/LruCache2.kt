/*
 * Wraps a LinkedHashMap in access order. Each get or put moves its key to the end, so iteration
 * runs from the least to the most recently used entry.
 */
package unnamed

import java.util.LinkedHashMap

public class LruCache2<K : Any, V : Any> public constructor(
    initialCapacity: Int = 16,
    loadFactor: Float = 0.75f
) {
    private val map: LinkedHashMap<K, V>

    init {
        map = LinkedHashMap(initialCapacity, loadFactor, true)
    }

    /**
     * Copies by iterating other's entries in their access order, so the copy starts with the same
     * order but uses the default capacity and load factor.
     */
    public constructor(other: LruCache2<out K, V>) : this() {
        for ((key, value) in other.entries()) {
            this.put(key, value)
        }
    }

    /**
     * Returns the map's live view, so changes made through it reach this cache.
     */
    public fun entries(): Set<MutableMap.MutableEntry<K, V>> {
        return this.map.entries
    }

    public fun put(key: K, value: V): V? {
        return this.map.put(key, value)
    }

    public fun get(key: K): V? {
        return this.map[key]
    }

    public fun remove(key: K): V? {
        return this.map.remove(key)
    }

    public fun isEmpty(): Boolean {
        return this.map.isEmpty()
    }
}
