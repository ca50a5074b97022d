/*
 * Adapts an existing Iterator to an ElementSource. iterator() hands back the same instance every
 * time, so the elements can be traversed only once.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorIterable
implements ElementSource<Object> {
    public final Iterator iterator;

    public IteratorIterable(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.iterator;
    }
}
