/*
 * Collection of static helpers and listener callbacks. It reads a target-name option with or
 * without a default, sums sizes, builds and throws several kinds of exceptions, and runs a
 * compare-and-set loop. It also forwards preference changes, preference clicks and ad-inspector
 * closing to app components.
 */
package unnamed;

import androidx.preference.Preference;

import com.zenrolio.foundation.advertising.admob.AdMobProviderInitializer;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.discounts.internal.PromoNotificationScheduler;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.internal.ads.zzgxx;
import com.squareup.moshi.JsonDataException;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DebugHelpers
        implements DebugMenu.PreferenceChangeListener, DebugMenu.PreferenceClickListener, OnAdInspectorClosedListener {

    public DebugHelpers() {
    }

    // Alternative constructor; the argument is not used
    public DebugHelpers(int kind) {
    }
    
    public static String getStringOption(androidx.camera.core.impl.z zVar) {
        return (String) zVar.b(TargetOptions.TARGET_NAME);
    }
    
    public static String getStringOptionOrDefault(androidx.camera.core.impl.z zVar, String string) {
        return zVar.o(TargetOptions.TARGET_NAME, string);
    }
    
    /**
     * Adds zzD(value2) to byteCount and offsetBytes; e.g. if zzD returned 1, then (x, 10, 2) would
     * give 13.
     */
    public static int sumSizes(final int value2, final int byteCount, final int offsetBytes) {
        return zzgxx.zzD(value2) + byteCount + offsetBytes;
    }
    
    public static void throwIndexError(final int value, int byteOffset) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Failed writing ");
        // The value is appended as a character, so 65 shows up as 'A' in the message.
        sb.append((char)value);
        sb.append(" at index ");
        sb.append(byteOffset);
        throw new ArrayIndexOutOfBoundsException(sb.toString());
    }

    public static void throwPathError(Object name, StringBuilder sb) {
        // The caller's partial message is changed in place before the exception is thrown.
        sb.append(" at path ");
        sb.append(name);
        throw new JsonDataException(sb.toString());
    }

    public static void throwUnchecked(String name) {
        try {
            throw new com.fyber.inneractive.sdk.protobuf.n1(name);
        }
        catch (Throwable threw) {
            // The caught throwable is rethrown unchanged through sneakyThrow, so this method needs
            // no throws clause.
            throw sneakyThrow(threw);
        }
    }

    public static void throwIllegalArgument(String name,
                                            Object value,
                                            Object sr) {
        // Parts are joined with no separators; e.g. ("x=", 5, "!") gives "x=5!".
        String msg = new StringBuilder(name).append(value).append(sr).toString();
        throw new IllegalArgumentException(msg.toString());
    }

    // Retries the swap while the field still holds the expected value
    public static void compareAndSetLoop(AtomicReferenceFieldUpdater holderAtomicUpdater,
                                         StateHolder holder,
                                         StateValue value,
                                         StateValue newValue) {
        do {
            // The loop ends after a successful swap, or as soon as the field holds something other
            // than value; it never retries against a newer value.
            if (holderAtomicUpdater.compareAndSet(holder, value, newValue)) {
                return;
            }
        } while (holderAtomicUpdater.get(holder) == value);
    }

    @Override
    public void onPreferenceChange(final androidx.fragment.app.g g, final Object o) {
        // Non-Boolean values are ignored; a Boolean is stored through the delegate for the fourth
        // DebugMenu property.
        if (o instanceof Boolean) {
            Boolean enabled = (Boolean) o;
            DebugMenu.booleanDelegate.setValue(DebugMenu.INSTANCE,
                    DebugMenu.properties[3], enabled);
        }
    }
    
    @Override
    public void onPreferenceClick(final androidx.fragment.app.g g, final Preference preference) {
        // Each click schedules the promo notification for g.
        PromoNotificationScheduler.Companion.schedule(g);
    }
    
    @Override
    public void onAdInspectorClosed(final AdInspectorError adInspectorError) {
        AdMobProviderInitializer.handleAdInspectorClosed(adInspectorError);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
