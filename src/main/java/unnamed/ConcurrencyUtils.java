/*
 * Two helpers: one wraps a consent-SDK source as a Spliterator with a fixed characteristics value,
 * the other shuts an executor down unless it is the common ForkJoinPool above API 23.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.internal.consent_sdk.zzdb;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ForkJoinPool;

public final class ConcurrencyUtils {
    public static Spliterator toSpliterator(zzdb source) {
        return Spliterators.spliterator(source, 1296);
    }

    public static void shutdownPool(ShutdownableExecutor pool) {
        if (Build.VERSION.SDK_INT <= 23 || pool != ForkJoinPool.commonPool()) {
            pool.shutdown();
        }
    }
}
