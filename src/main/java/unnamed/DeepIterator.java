/*
 * Walks a tree depth first in preorder. Each item is returned before its children, and the
 * supplied function gives the iterator over an item's children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeepIterator<T> implements Iterator<T>, KMarkers {
    /**
     * Stack of parent iterators saved while descending; the top one is resumed once the current
     * level runs dry.
     */
    public final ArrayList iterators;
    public Iterator<? extends T> itemIterator;
    public final Function1<T, Iterator<T>> getChildIterator;

    public DeepIterator(Iterator<? extends T> iterator, Function1<? super T, ? extends Iterator<? extends T>> function1) {
        this.getChildIterator = (Function1<T, Iterator<T>>) (Function1) function1;
        this.iterators = new ArrayList<>();
        this.itemIterator = iterator;
    }

    @Override  // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override  // java.util.Iterator
    public boolean hasNext() {
        // Only the current level is asked; next keeps this correct by climbing out of exhausted
        // levels before it returns.
        return this.itemIterator.hasNext();
    }

    @Override  // java.util.Iterator
    public T next() {
        T item = this.itemIterator.next();
        // The function may return null or an empty iterator for a leaf; both mean the item has no
        // children.
        Iterator<T> childIterator = this.getChildIterator.invoke(item);
        ArrayList iterators = this.iterators;
        // Descend into the item's children if it has any.
        if (childIterator != null && childIterator.hasNext()) {
            // Example: the roots are A and B, and C is A's only child. next returns A, pushes the
            // root iterator and moves to A's children. The second next returns C, finds that level
            // empty and pops back to the root iterator, so hasNext then reports B.
            iterators.add(this.itemIterator);
            this.itemIterator = childIterator;
            return item;
        }
        // Otherwise climb back up past every exhausted iterator.
        while (!this.itemIterator.hasNext() && !iterators.isEmpty()) {
            this.itemIterator = (Iterator) CollectionUtils.last(iterators);
            MutableCollectionUtils.removeLast(iterators);
        }
        return item;
    }
}
