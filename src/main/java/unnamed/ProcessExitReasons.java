/*
 * Asks ActivityManager for at most 10 recorded exit reasons for the given name, with pid 0
 * matching any process id.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitReasons {
    public static List getHistoricalExitReasons(ActivityManager activityManager, String processName) {
        return activityManager.getHistoricalProcessExitReasons(processName, 0, 10);
    }
}
