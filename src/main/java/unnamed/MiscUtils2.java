/*
 * Static helpers for hash mixing, exception labels, unchecked IOException throws, a set-if-null
 * update and choosing a URI data source by API level.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class MiscUtils2 {
    public static int combineHash(int h, int p, String s) {
        // Example: h=1, p=31 and a string hashing to 10 give (10+1)*31 = 341. Overflow wraps, and
        // a null s throws NullPointerException.
        return (s.hashCode() + h) * p;
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        sb.append(view.exceptionLabel());
        return sb.toString();
    }

    public static void throwIoException(Object obj, String str) {
        // The checked IOException escapes undeclared; its message is str followed by obj's string
        // form.
        throw sneakyThrow(new IOException(new StringBuilder(str).append(obj).toString()));
    }

    public static void compareAndSetValue(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicStateHolder stateHolder, AtomicStateHolder.State key) {
        do {
            // Retries only while the field still reads null. Once any thread has stored a value,
            // it returns without changing it.
            if (atomicReferenceFieldUpdater.compareAndSet(stateHolder, null, key)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(stateHolder) == null);
    }

    public static UriDataSource.Base createDataSourceFactory(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < 24) {
            return new UriDataSource.Legacy(context, uri);
        }
        return new UriDataSource.Api24(context, uri);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
