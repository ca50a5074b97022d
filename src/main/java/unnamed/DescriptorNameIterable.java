/*
 * Presents a serial descriptor as an Iterable of strings. Each iterator() call builds a fresh
 * DescriptorNameIterator over the same descriptor, so the iterable can be looped over more than
 * once.
 */
package unnamed;

import java.util.Iterator;

public final class DescriptorNameIterable implements Iterable<String>, MappedMarker {
    public final SerialDescriptor source;

    public DescriptorNameIterable(SerialDescriptor serialDescriptor) {
        this.source = serialDescriptor;
    }

    @Override // java.lang.Iterable
    public final Iterator<String> iterator() {
        return new DescriptorNameIterator(this.source);
    }
}
