/*
 * Reports app startup time once. It sends an AppStartup analytics event with the elapsed time and
 * its formatted range. When debug settings allow it, it also shows the time in a toast and logs
 * it.
 */
package unnamed;

import java.util.Locale;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.debug.DebugSettings;

public final class StartupTimeLogger implements Runnable {
    @Override
    public final void run() {
        // The shared reported flag turns every later run into a no-op; it is set before the report
        // is sent.
        if (StartupTimer.reported) {
            return;
        }
        StartupTimer.reported = true;
        // Elapsed time since StartupTimer.startTime; for example, a start at 1000 and a now of
        // 1450 give 450.
        long startupTime = Clock.now() - StartupTimer.startTime;

        Property[] properties = new Property[2];
        properties[0] = new Property<>("time", startupTime);

        String timeRange = TimeRangeFormatter.format(startupTime);

        properties[1] = new Property<>("timeRange", timeRange);
        Event2 event = new Event2("AppStartup", properties);

        Analytics.sendEvent(event);

        // The toast and log need both debug settings and the show-startup-time option to be on; if
        // either is off they are skipped.
        boolean logToToast = DebugSettings.isEnabled();
        if (logToToast) {
            logToToast = DebugSettings.getShowStartupTime();
        }
        if (logToToast) {
            Locale locale = Locale.getDefault();
            String message = String.format(locale, "Startup took %d ms", startupTime);

            BaseApplication context = BaseApplication.getInstance();

            StartupTimer.showToast(context, message);

            LogFactory.getLogger("StartupTimeLogger").info(message);
        }
    }
}
