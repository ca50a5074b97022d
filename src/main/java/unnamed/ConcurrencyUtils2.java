/*
 * Static helpers: an executor lookup on a camera option set, two exception throwers, and two
 * compare-and-set loops over AtomicReferenceFieldUpdater fields. The loops retry the swap until it
 * succeeds or until the field stops holding the expected value. So they return false only once the
 * field really holds something else. The class also implements SessionSetup.Callback.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ConcurrencyUtils2 implements SessionSetup.Callback
{
    public static Executor getExecutor(final androidx.camera.core.impl.n n, final FallbackExecutor fallbackExecutor) {
        // Passes bu3.d, n and fallbackExecutor to CameraOptionsHelper.insertValue and casts the
        // result, so a non-Executor value fails with ClassCastException.
        final androidx.camera.core.impl.c backgroundExecutorOption = bu3.d;
        return (Executor)CameraOptionsHelper.insertValue(n, backgroundExecutorOption, fallbackExecutor);
    }
    
    public static void throwIllegalArgument(final Object o, final String s) {
        // The message is s, then o, then a closing double quote; for example, s ending in an
        // opening quote such as bad id " with o = 7 gives bad id "7".
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append('\"').toString().toString());
    }
    
    public static void throwUnchecked(final String message) {
        // Constructs r with the message and throws it through rethrow, so callers need no throws
        // clause.
        throw rethrow(new com.fyber.inneractive.sdk.player.exoplayer2.r(message));
    }
    
    /**
     * A failed swap is retried for as long as the field still holds expect, compared by reference.
     * The method returns false only after the field has changed to something else.
     */
    public static boolean compareAndSetNext(final AtomicReferenceFieldUpdater referenceFieldUpdater, final LockFreeNode lockFreeNode, final Object expect, final LockFreeNode lockFreeNode2) {
        while (true) {
            if (referenceFieldUpdater.compareAndSet(lockFreeNode, expect, lockFreeNode2)) {
                return true;
            }
            if (referenceFieldUpdater.get(lockFreeNode) != expect) {
                return false;
            }
        }
    }
    
    /**
     * Uses the same retry loop as compareAndSetNext, installing abstractJobNode only while
     * stateOwner's field still holds emptyState.
     */
    public static boolean compareAndSetWaiter(final AtomicReferenceFieldUpdater referenceFieldUpdater, final StateOwner stateOwner, final EmptyState emptyState, final AbstractJobNode abstractJobNode) {
        while (true) {
            if (referenceFieldUpdater.compareAndSet(stateOwner, emptyState, abstractJobNode)) {
                return true;
            }
            if (referenceFieldUpdater.get(stateOwner) != emptyState) {
                return false;
            }
        }
    }
    
    @Override
    public void onEvent(final SessionSetup.Event event) {
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, pass the compiler. The
        // RuntimeException return type lets callers write throw rethrow(...), although the method
        // never returns normally.
        throw (T) thrown;
    }
}
