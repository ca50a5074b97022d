/*
 * Starts an activity and, on any Throwable, logs it and reports it with an empty map instead of
 * rethrowing, so callers never see the failure.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class IntentLauncher {
    public static void startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            LogFactory.getLogger("IntentActivityUtils").error("Failed to start intent", e);
            new ErrorReporter().reportException(e, java.util.Collections.emptyMap());
        }
    }
}
