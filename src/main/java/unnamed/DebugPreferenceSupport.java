/*
 * Combines a debug-menu value listener with static helpers. onDebugValueChanged stores Boolean
 * values into DebugMenu's toggle delegate, entry 10 of its delegated properties, and ignores every
 * other type. The helpers throw exceptions or retry an atomic field update.
 */
package unnamed;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.google.android.gms.internal.play_billing.zzgc;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DebugPreferenceSupport implements DebugMenu.ValueListener {
    @Override
    public void onDebugValueChanged(androidx.fragment.app.g activity, Object value) {
        if (value instanceof Boolean) {
            DebugMenu.toggleDelegate.setValue(DebugMenu.INSTANCE, DebugMenu.delegatedProperties[10], (Boolean) value);
        }
    }

    /**
     * The message is str followed directly by the number, so ("count: ", 5) gives count: 5.
     */
    public static void throwIllegalState(int value, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Goes through sneakyThrow, so the exception escapes without a throws clause. The method never
     * returns normally.
     */
    public static void throwBillingException(String str) {
        throw sneakyThrow(new zzgc(str));
    }

    /**
     * Retries only while the field still holds expected, so a failed compare-and-set with an
     * unchanged value is tried again. Returns false once another thread has stored something else.
     */
    public static boolean compareAndSetField(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Slot slot, Slot expected, Slot update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(slot, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(slot) == expected);
        return false;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
