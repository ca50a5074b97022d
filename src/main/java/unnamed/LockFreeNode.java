/*
 * Base for nodes of a concurrent doubly linked list whose volatile next and prev links are read
 * and written through Unsafe offsets, with a successor's prev changed by compare-and-set. A next
 * link holding ListMarkers.END counts as no successor, and subclasses decide through isRemoved
 * which nodes are logically gone. unlink splices removed nodes out by pointing the nearest live
 * predecessor and the nearest successor at each other, retrying until neither end was removed
 * meanwhile.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public abstract class LockFreeNode<N extends LockFreeNode<N>> {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_next$volatile");
    public static final long NEXT_OFFSET;
    public static final AtomicReferenceFieldUpdater PREV_UPDATER;
    public static final long PREV_OFFSET;
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    static {
        Class<?> clazz;
        try {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            clazz = LockFreeNode.class;
            NEXT_OFFSET = unsafe.objectFieldOffset(clazz.getDeclaredField("_next$volatile"));
            PREV_UPDATER =
                    AtomicReferenceFieldUpdater.newUpdater(clazz, Object.class, "_prev$volatile");
            PREV_OFFSET = unsafe.objectFieldOffset(clazz.getDeclaredField("_prev$volatile"));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }

    }

    /**
     * The next link starts null, which getNextOrNull also reports as no successor, so unlink
     * returns at once until a next is set.
     */
    public LockFreeNode(N prev) {
        this._prev$volatile = prev;
    }

    public final void clearPrev() {
        UnsafeHolder.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    /**
     * Follows prev links past removed nodes, and returns null if the chain ends first.
     */
    public final N findPrevAlive() {
        N node = getPrev();
        while (node != null && node.isRemoved()) {
            node = (N) UnsafeHolder.UNSAFE.getObjectVolatile(node, PREV_OFFSET);
        }
        return node;
    }

    public final N getNextOrNull() {
        Object next = getNextRaw();
        // Both null and END map to null.
        return next == ListMarkers.END ? null : (N) next;
    }

    public final Object getNextRaw() {
        return UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
    }

    public final N getPrev() {
        return (N) UnsafeHolder.UNSAFE.getObjectVolatile(this, PREV_OFFSET);
    }

    public abstract boolean isRemoved();

    /**
     * Links the nearest alive predecessor with the nearest successor, skipping removed nodes,
     * and repeats while either side turned out to be removed meanwhile.
     */
    public final void unlink() {
        // A node with no successor is not spliced.
        if (getNextOrNull() == null) {
            return;
        }
        N prevAlive;
        N removedNext;
        // Repeats the splice when, afterwards, the successor turns out removed and still has a
        // next, or the chosen predecessor turns out removed, since either leaves the new links
        // touching a dead node.
        do {
            prevAlive = findPrevAlive();
            removedNext = getNextOrNull();
            // Skips removed successors but stops at the last node, whose next is null, even if
            // that node is removed.
            while (removedNext.isRemoved()) {
                N following = removedNext.getNextOrNull();
                if (following == null) {
                    break;
                }
                removedNext = following;
            }
            Object currentPrev;
            // Retries until the successor's prev is replaced atomically; a null prev stays null
            // rather than becoming prevAlive.
            do {
                currentPrev = UnsafeHolder.UNSAFE.getObjectVolatile(removedNext, PREV_OFFSET);
            } while (!AtomicHelpers.compareAndSet(PREV_UPDATER, removedNext, currentPrev,
                    currentPrev == null ? null : prevAlive));
            // With no live predecessor, only the successor's prev link changes.
            if (prevAlive != null) {
                UnsafeHolder.UNSAFE.putObjectVolatile(prevAlive, NEXT_OFFSET, removedNext);
            }
        } while (removedNext.isRemoved() && removedNext.getNextOrNull() != null
                || prevAlive != null && prevAlive.isRemoved());
    }

    /**
     * Throws the given throwable unchecked through the generic cast. It is declared to return
     * RuntimeException so that callers can write throw rethrow(ex), but it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
