/*
 * A channel segment holding os.b slots, each stored as an interleaved pair in one
 * AtomicReferenceArray: the element at index*2 and the state at index*2+1. k moves a slot out of a
 * waiter state with compare-and-set, to os.j for upper-half indices or os.k for lower ones. It
 * then clears the element and, for the upper half, passes it to the channel's onUndelivered
 * handler. p reports the slot's global position to the channel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class n70<E> extends sc3<n70<E>> {
    public final ks<E> g;
    public final AtomicReferenceArray h;

    public n70(long id, n70<E> prev, ks<E> channel, int pointers) {
        super(id, prev, pointers);
        this.g = channel;
        // Twice the slot count, since each slot takes one element entry and one state entry.
        h = new AtomicReferenceArray<>(os.b * 2);
    }

    @Override
    public final int j() {
        return os.b;
    }

    @Override
    public final void k(nh0 context, int index) {
        int segmentSize = os.b;
        boolean upperHalf;
        // Indices from os.b upward name the same slot in the upper half, e.g. index os.b + 3 is
        // slot 3 with upperHalf true.
        if (index >= segmentSize) {
            upperHalf = true;
        } else {
            upperHalf = false;
        }
        if (upperHalf) {
            index -= segmentSize;
        }
        int elementIndex = index * 2;
        // The element is read once before the loop, so onUndelivered gets the value seen before q
        // clears it.
        Object element = h.get(elementIndex);
        while (true) {
            Object state = o(index);
            boolean isWaiter = state instanceof p74;
            ks<E> channel = this.g;
            if (!isWaiter && !(state instanceof q74)) {
                if (state != os.j && state != os.k) {
                    // os.g and os.f are re-read until the slot leaves them; os.i, os.d and os.l
                    // end the call with no change.
                    if (state == os.g || state == os.f) {
                        continue;
                    }
                    if (state != os.i && state != os.d && state != os.l) {
                        wz.d(state, "unexpected state: ");
                        return;
                    }
                } else {
                    q(index, null);
                    if (upperHalf) {
                        channel.getClass();
                        ji1<E, oz3> onUndelivered = channel.b_3;
                        if (onUndelivered != null) {
                            x.b(onUndelivered, element, context);
                            return;
                        }
                    }
                }
            } else {
                // A failed compare-and-set means the state changed meanwhile, so the loop reads it
                // again.
                if (!n(index, state, upperHalf ? os.j : os.k)) {
                    continue;
                }
                q(index, null);
                // Only a lower-half slot notifies the channel through p, and every successful swap
                // ends with l().
                p(index, !upperHalf);
                if (upperHalf) {
                    channel.getClass();
                    ji1<E, oz3> onUndelivered = channel.b_3;
                    if (onUndelivered != null) {
                        x.b(onUndelivered, element, context);
                    }
                }
            }
            return;
        }
    }

    public final boolean n(int index, Object expected, Object update) {
        int stateIndex = index * 2 + 1;
        AtomicReferenceArray states;
        do {
            states = this.h;
            if (states.compareAndSet(stateIndex, expected, update)) {
                return true;
            }
        } while (states.get(stateIndex) == expected);
        return false;
    }

    public final Object o(int index) {
        return h.get(index * 2 + 1);
    }

    public final void p(int index, boolean notifyChannel) {
        if (notifyChannel) {
            ks<E> channel = this.g;
            channel.getClass();
            long segmentSize = os.b;
            // Passes the slot's global position, segment id e times os.b plus index; e.g. segment
            // 2, slot 3 gives 2*os.b + 3.
            channel.O(e * segmentSize + index);
        }
        l();
    }

    public final void q(int index, Object value) {
        h.set(index * 2, value);
    }

    public final void r(int index, Object value) {
        h.set(index * 2 + 1, value);
    }
}
