package unnamed;

import java.util.Locale;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.debug.DebugSettings;

public final class StartupTimeLogger implements Runnable {
    @Override
    public final void run() {
        // The flag makes the startup event fire at most once per process.
        if (StartupTimer.reported) {
            return;
        }
        StartupTimer.reported = true;
        // Elapsed milliseconds since StartupTimer.startTime.
        long startupTime = TimeSource.now() - StartupTimer.startTime;

        Property[] properties = new Property[2];
        properties[0] = Property.ofLong("time", startupTime);

        String timeRange = TimeRangeFormatter.format(startupTime);

        properties[1] = Property.ofString("timeRange", timeRange);
        Event2 event = new Event2("AppStartup", properties);

        AnalyticsService analyticsService = AnalyticsService.AnalyticsServiceHolder.INSTANCE;
        analyticsService.logEvent(event);

        // The toast and log need both debug mode and the showStartupTime setting.
        boolean logToToast = DebugSettings.isEnabled();
        if (logToToast) {
            logToToast = (Boolean) DebugSettings.showStartupTime.getValue(DebugSettings.INSTANCE, DebugSettings.properties[3]);
        }
        if (logToToast) {
            Locale locale = Locale.getDefault();
            // For example, "Startup took 840 ms" for 840.
            String message = String.format(locale, "Startup took %d ms", startupTime);

            BaseApplication context = BaseApplication.getInstance();

            StartupTimer.showToast(context, message);

            DebugSettings.Logger logger = DebugSettings.logger;
            logger.getClass();
            DebugSettings.log(logger, message, null, null, 12);
        }
    }
}
