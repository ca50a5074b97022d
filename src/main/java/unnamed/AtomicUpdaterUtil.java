/*
 * Static helpers. One builds a FileNotFoundException from a prefix and an object and throws it.
 * The other two compare-and-set a field through an AtomicReferenceFieldUpdater and keep retrying
 * while the field still holds the expected value.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterUtil {
    /**
     * The message is str followed directly by obj's string form: str "missing " and obj "a.txt"
     * give "missing a.txt". This method always throws and never returns.
     */
    public static void throwFileNotFound(final Object obj, final String str) throws FileNotFoundException {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new FileNotFoundException(sb.toString());
    }

    public static boolean compareAndSetError(final AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, final StateHolder holder, final Object expected, final Throwable t) {
        // Returns true once the swap succeeds. Returns false as soon as the field holds something
        // other than expected, which means another writer replaced it first.
        while (!atomicReferenceFieldUpdater.compareAndSet(holder, expected, t)) {
            if (atomicReferenceFieldUpdater.get(holder) != expected) {
                return false;
            }
        }
        return true;
    }

    public static boolean compareAndSetNode(final AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, final NodeHolder holder, final StateNode expected, final StateNode update) {
        while (!atomicReferenceFieldUpdater.compareAndSet(holder, expected, update)) {
            if (atomicReferenceFieldUpdater.get(holder) != expected) {
                return false;
            }
        }
        return true;
    }
}
