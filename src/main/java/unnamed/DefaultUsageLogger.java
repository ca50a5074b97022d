/*
 * Meets the app's hooks by writing each event to a tagged logger instead of sending it anywhere.
 * Errors are written at warn level, and lifecycle and analytics events are written under a "DEBUG"
 * tag, each only when its level check passes.
 */
package unnamed;

import android.app.Application;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

public class DefaultUsageLogger implements AppHooks {
    public final Logger logger = LogFactory.getLogger("DefaultUsageLogger", LogLevel.Debug);

    @Override // unnamed.AppHooks
    public final void logError(String str, Throwable th) {
        // The stack trace is built before the level check, so it is computed even when the warning
        // is not written.
        String stackTrace = android.util.Log.getStackTraceString(th);
        Logger logger4 = this.logger;
        TaggedLogger taggedLogger = logger4.writer;
        if (taggedLogger.isWarnEnabled) {
            taggedLogger.logFormatted("WARN", "%s: %s", str, stackTrace);
        }
        // This runs whether or not warn output is enabled, so the error always reaches standard
        // error.
        th.printStackTrace();
    }

    @Override // unnamed.AppHooks
    public final void onAppCreate(Application application) {
        TaggedLogger taggedLogger = this.logger.writer;
        // The trace flag, not a debug flag, gates this "DEBUG" entry, as in registerService and
        // configure.
        if (taggedLogger.isTraceEnabled) {
            taggedLogger.log("DEBUG", "EndSession");
        }
    }

    @Override // unnamed.AppHooks
    public final void registerService(AnalyticsEvent analyticsEvent) {
        TaggedLogger taggedLogger = this.logger.writer;
        if (taggedLogger.isTraceEnabled) {
            taggedLogger.logFormatted("DEBUG", "%s: %s", "LogEvent", analyticsEvent);
        }
    }

    @Override // unnamed.AppHooks
    public final void configure(CalculatorMainActivity calculatorMainActivity) {
        TaggedLogger taggedLogger = this.logger.writer;
        if (taggedLogger.isTraceEnabled) {
            taggedLogger.log("DEBUG", "StartSession");
        }
    }

    @Override // unnamed.AppHooks
    public final void trackEvent(String str) {
        // The message and the format string go to the logger's own log method, which applies its
        // own level check.
        this.logger.log(str, "Log user activity: %s");
    }
}
