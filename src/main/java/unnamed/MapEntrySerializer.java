/*
 * Serializes Map.Entry values as a key and value pair, using the given key and value serializers.
 * extractKey and extractValue split an entry into its parts, and newEntry joins decoded parts into
 * an immutable MapEntry.
 */
package unnamed;

import java.util.Map;

public final class MapEntrySerializer<K, V> extends KeyValueSerializer {

    @Override
    public final SerialDescriptor getDescriptor() { return descriptor; }

    public MapEntrySerializer(Serializer<K> keySerializer, Serializer<V> valueSerializer) {
        super(keySerializer, valueSerializer, null);
        // Built in the constructor with the map kind and an empty descriptor array;
        // MapEntryElementsBuilder receives both serializers to describe the two elements.
        descriptor = SerialDescriptors.buildSerialDescriptor("kotlin.collections.Map.Entry", StructureKind.MapKind.INSTANCE, new SerialDescriptor[0], new MapEntryElementsBuilder(keySerializer, valueSerializer));
    }

    @Override
    public final Object extractKey(Object o) {
        // Unchecked cast: an argument that is not a Map.Entry throws ClassCastException.
        Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>)o;

        return entry.getKey();
    }

    @Override
    public final Object extractValue(Object o) {
        Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>)o;

        return entry.getValue();
    }

    @Override
    public final Object newEntry(Object k, Object v) {
        return new MapEntry(k, v);
    }

    public final SerialDescriptorImpl descriptor;

    /**
     * Read-only entry; equals accepts only other MapEntry instances and compares key and value
     * with Equality.areEqual, so null keys and values are allowed.
     */
    public final static class MapEntry<K, V> implements Map.Entry<K, V>, KotlinMarker {

        public final K key;
        public final V value;

        public MapEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o)
                return true;

            if (!(o instanceof MapEntry))
                return false;

            MapEntry other = (MapEntry)o;
            if (!Equality.areEqual(key, other.key))
                return false;

            if (!Equality.areEqual(value, other.value))
                return false;

            return true;
        }

        @Override
        public final K getKey() { return key; }

        @Override
        public final V getValue() { return value; }

        @Override
        public final int hashCode() {
            // A null key or value counts as 0; for example, key hash 2 and value hash 5 give 31 *
            // 2 + 5 = 67.
            int result = key == null ? 0 : key.hashCode();
            result = 31 * result + (value == null ? 0 : value.hashCode());

            return result;
        }

        @Override
        public final V setValue(V newValue) {
            // Entries cannot be changed, so every setValue call throws.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public final String toString() { return "MapEntry(key=" + key + ", value=" + value + ")"; }
    }
}
