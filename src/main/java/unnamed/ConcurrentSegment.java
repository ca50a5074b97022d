/*
 * A segment node of a lock-free linked list. One packed int tracks both the references held to the
 * segment and the number of its slots that have been cleaned. The segment counts as removed once
 * the packed value equals getSlotCount() and it has a successor. Subclasses define the slot count
 * and how a slot is cleared.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// The upper 16 bits count pointers, the lower bits count cleaned slots.
public abstract class ConcurrentSegment<S extends ConcurrentSegment<S>>
extends LockFreeNode<S>
implements SegmentHandle {
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater;
    public final long id;
    private volatile int cleanedAndPointers$volatile;

    static {
        cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(ConcurrentSegment.class, "cleanedAndPointers$volatile");
    }

    public ConcurrentSegment(long l, S s, int n) {
        super(s);
        this.id = l;
        // Starts with n in the pointer half and nothing cleaned; n = 2 gives 131072.
        this.cleanedAndPointers$volatile = n << 16;
    }

    @Override
    public final boolean isRemoved() {
        int n = cleanedAndPointersUpdater.get(this);
        // Equality holds only with a zero pointer half and every slot cleaned. With 32 slots and
        // one pointer left the value is 65568, not 32.
        boolean bl = n == this.getSlotCount() && this.getNextOrNull() != null;
        return bl;
    }

    public final boolean decPointers() {
        // Subtracting 65536 drops one pointer; true means this drop just made the segment
        // removable.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == this.getSlotCount() && this.getNextOrNull() != null;
    }

    public final void incPointers() {
        // Adds one to the low half; when that brings the value to the slot count, the segment
        // unlinks itself.
        if (cleanedAndPointersUpdater.incrementAndGet(this) != this.getSlotCount()) return;
        this.unlink();
    }

    public final boolean tryIncPointers() {
        int n;
        int n2;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        do {
            // A removed segment refuses new pointers and returns false. Otherwise continue jumps
            // to the compare-and-set, which retries until one pointer is added.
            if ((n2 = (atomicIntegerFieldUpdater = cleanedAndPointersUpdater).get(this)) != (n = this.getSlotCount())) continue;
            boolean bl = this.getNextOrNull() != null;
            if (!bl) continue;
            return false;
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, n2, n2 + 65536));
        return true;
    }

    public abstract int getSlotCount();

    public abstract void clearSlot(ContextChain contextChain, int n);
}
