/*
 * Lets a serial descriptor be walked with a for-each loop; each iterator() call starts a new
 * ElementDescriptorIterator.
 */
package unnamed;

import java.util.Iterator;

public final class DescriptorIterable implements Iterable<SerialDescriptor>, KotlinMarker {

    public final SerialDescriptor descriptor;

    public DescriptorIterable(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final Iterator<SerialDescriptor> iterator() { return new ElementDescriptorIterator(descriptor); }
}
