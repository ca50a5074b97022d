/*
 * Wraps a sequence so that it can be iterated once. iterator() atomically swaps the stored source
 * for null, so only the first caller gets the source's iterator, even among concurrent callers.
 * Any later call goes to ErrorReporter.fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A sequence that can be iterated only once.
 */
public final class ConsumableSequence<T> implements ld3<T> {

    public final AtomicReference<ld3<T>> source;

    public ConsumableSequence(ld3<? extends T> source) {
        this.source = new AtomicReference<ld3<T>>((ld3<T>) source);
    }

    @Override
    public final Iterator<T> iterator() {
        ld3<T> source = this.source.getAndSet(null);
        if (source != null) {
            return source.iterator();
        } else {
            ErrorReporter.fail("This sequence can be consumed only once.");
            return null;
        }
    }
}
