package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Any throwable from startActivity is caught, logged and reported, and never rethrown.
 */
public final class IntentLauncher {
    public static void startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            Loggers.forTag("IntentActivityUtils").error("Failed to start intent", e);
            // The override wins. Otherwise a LogAnalytics is created lazily and stored as the
            // fallback for later calls.
            Analytics analytics = Analytics.AnalyticsHolder.override;
            if (analytics == null) {
                analytics = Analytics.defaultInstance;
                if (analytics == null) {
                    LogAnalytics logAnalytics = new LogAnalytics();
                    analytics = logAnalytics;
                    Analytics.defaultInstance = logAnalytics;
                }
            }
            analytics.report("Failed to start intent", e);
        }
    }
}
