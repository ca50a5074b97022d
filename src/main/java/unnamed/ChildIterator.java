/*
 * Adapts an iterator of Request.ChildEntry records into one over their SceneItems: next yields
 * each entry's item, and remove deletes the entry from the source.
 */
package unnamed;

import java.util.Iterator;

public final class ChildIterator implements Iterator<SceneItem> {
    private final Iterator<Request.ChildEntry> source;

    public ChildIterator(Iterator<Request.ChildEntry> it) {
        source = it;
    }

    public final boolean hasNext() {
        return source.hasNext();
    }

    public final SceneItem next() {
        return source.next().item;
    }

    public final void remove() {
        source.remove();
    }
}
