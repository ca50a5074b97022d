/*
 * Static helpers that throw specific exceptions, build strings and retry atomic compare-and-set.
 * The class also handles a debug-menu click by showing a dialog that lists the supported locales
 * to override. The handler passes the dialog and its root view to LocaleSelectionListener, which
 * receives the item clicks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.zenrolio.foundation.android.R;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.debug.DebugMenuFragment;

import java.io.FileNotFoundException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.serialization.UnknownFieldException;

public final class DebugHelpers2 implements DebugMenu.PreferenceClickHandler {
    public static final int[] defaultIndices = {1, 2, 3, 4, 5};

    public static void throwProtocolError() {
        try {
            // sneakyThrow hides whether this exception is checked, so the method needs no throws
            // clause.
            throw new com.fyber.inneractive.sdk.protobuf.m1();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwUnknownField(int fieldNumber) {
        throw new UnknownFieldException(fieldNumber);
    }

    public static void throwInvalidRead(int result, Object klass) {
        // The message names the stream class and the bad result, for example a result of -2 reads
        // "returned invalid result: -2".
        throw new IllegalStateException(klass + "#read(byte[]) returned invalid result: " + result + "\n" + "The InputStream implementation is buggy.");
    }

    public static void throwFileNotFound(Object e, String fileName) throws FileNotFoundException {
        // The message is fileName followed directly by the string form of e, with no separator.
        throw new FileNotFoundException(new StringBuilder(fileName).append(e).toString());
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static boolean compareAndSetField(AtomicReferenceFieldUpdater updater, AtomicOwner obj, Object expect, Object update) {
        // Retries while the field still holds expect. Returns false as soon as another thread has
        // stored a different value, and true once this update lands.
        do {
            if (updater.compareAndSet(obj, expect, update)) {
                return true;
            }
        } while (updater.get(obj) == expect);
        return false;
    }

    public static boolean compareAndSetRef(AtomicReferenceFieldUpdater updater, CancellableContinuationCore channel, IncompleteState expect, Object update) {
        // Uses the same retry rule as compareAndSetField, applied to a field of a
        // CancellableContinuationCore.
        do {
            if (updater.compareAndSet(channel, expect, update)) {
                return true;
            }
        } while (updater.get(channel) == expect);
        return false;
    }

    public static int checkedDecrement(int count) {
        if (count != 0) {
            return count - 1;
        }
        // Throwing null raises NullPointerException, so a count of zero never returns.
        throw null;
    }

    public static int[] copyPrefix(int validCount) {
        int[] result = new int[validCount];
        // validCount must be from 0 to 5, the length of defaultIndices, or arraycopy throws. For
        // example, 3 yields {1, 2, 3}.
        System.arraycopy(defaultIndices, 0, result, 0, validCount);
        return result;
    }

    @Override
    public void onPreferenceClick(androidx.fragment.app.g context, Preference preference) {
        preference.getClass();
        // With a null parent, the layout is inflated unattached and then becomes the dialog's
        // content view.
        View root = LayoutInflater.from(context).inflate(R.layout.redist_locale_override_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("Select locale to override").setView(root).show();
        ListView list = (ListView) root.findViewById(R.id.list_view);
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, DebugMenuFragment.supportedLocales);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new LocaleSelectionListener(root, context, dialog));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
