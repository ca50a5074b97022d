/*
 * Time spent in deep sleep is counted, and setting the wall clock has no effect on it.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Monotonic milliseconds since boot.
 */
public final class Clock {
    public static final Clock INSTANCE = new Clock();

    public static long now() {
        return SystemClock.elapsedRealtime();
    }
}
