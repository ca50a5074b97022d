/*
 * Keeps the descriptors of the four unsigned number types and tests whether a descriptor is both
 * inline and one of them.
 */
package unnamed;

import java.util.Set;

public final class InlineDescriptors {

    public static final Set<SerialDescriptor> inlineDescriptors;

    static {
        UnsignedInt.companion.getClass();
        UnsignedLong.companion.getClass();
        UnsignedByte.companion.getClass();
        UnsignedShort.companion.getClass();
        inlineDescriptors = SetFactory.setOf(new SerialDescriptor[]{
            UnsignedIntSerializer.descriptor,
            UnsignedLongSerializer.descriptor,
            UnsignedByteSerializer.descriptor,
            UnsignedShortSerializer.descriptor
        });
    }

    public static final boolean isInlineClass(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // Both must hold: an inline descriptor that is not in the set returns false.
        return serialDescriptor.isInline() && inlineDescriptors.contains(serialDescriptor);
    }
}
