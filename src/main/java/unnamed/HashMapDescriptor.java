/*
 * Serialization descriptor for kotlin.collections.HashMap, built from the given key and value
 * descriptors.
 */
package unnamed;

public final class HashMapDescriptor extends AbstractMapDescriptor {

    public HashMapDescriptor(SerialDescriptor keyDescriptor, SerialDescriptor valueDescriptor) {
        super("kotlin.collections.HashMap", keyDescriptor, valueDescriptor, null);
    }
}
