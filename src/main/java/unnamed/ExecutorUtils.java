package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Utility class for handling executors, including shutdown and termination.
 */
public final class ExecutorUtils {
    /**
     * Returns the system hand pointer icon (type 1002).
     */
    public static PointerIcon handPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }

    /**
     * Shutdown the given pool and await termination.
     *
     * @param pool the pool
     */
    public static void shutdownAndAwait(final ExecutorService pool) {
        // The common ForkJoinPool is left alone on API 24 and above.
        if (Build.VERSION.SDK_INT <= 23 || pool != ForkJoinPool.commonPool()) {
            boolean isPoolTerminated = pool.isTerminated();

            if (!isPoolTerminated) {
                pool.shutdown(); // Disable new tasks from being submitted.

                boolean interrupted = false;

                // Waits in day-long slices until the pool terminates. A timed-out wait just
                // repeats the loop.
                while (!isPoolTerminated) {
                    try {
                        isPoolTerminated = pool.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException ignored) {
                        // Only the first interrupt triggers shutdownNow. Later interrupts keep
                        // waiting.
                        if (!interrupted) {
                            pool.shutdownNow(); // Cancel currently executing tasks.

                            interrupted = true;
                        }
                    }
                }

                if (interrupted) {
                    // The interrupt status is restored after waiting so the caller still sees it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
