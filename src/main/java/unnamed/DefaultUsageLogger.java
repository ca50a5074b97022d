package unnamed;

import android.app.Application;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

public class DefaultUsageLogger extends AbstractUsageLogger {
    public final Logger4 logger = LogFactory.getLogger("DefaultUsageLogger", LogLevel.Debug);

    @Override // unnamed.AbstractUsageLogger
    public final void logError(String str, Throwable th) {
        // Logged at WARN only when warn is enabled, but the stack trace is always printed to
        // stderr as well.
        String stackTrace = ThrowableUtils.getStackTraceString(th);
        Logger4 logger4 = this.logger;
        TaggedLogger taggedLogger = logger4.taggedLogger;
        if (taggedLogger.isWarnEnabled) {
            taggedLogger.logFormatted("WARN", "%s: %s", str, stackTrace);
        }
        th.printStackTrace();
    }

    @Override // unnamed.AbstractUsageLogger
    public final void logEndSession(Application application) {
        // Session and event entries are written only when trace level is enabled.
        TaggedLogger taggedLogger = this.logger.taggedLogger;
        if (taggedLogger.isTraceEnabled) {
            taggedLogger.log("DEBUG", "EndSession");
        }
    }

    @Override // unnamed.AbstractUsageLogger
    public final void logEvent(AnalyticsEvent analyticsEvent) {
        TaggedLogger taggedLogger = this.logger.taggedLogger;
        if (taggedLogger.isTraceEnabled) {
            taggedLogger.logFormatted("DEBUG", "%s: %s", "LogEvent", analyticsEvent);
        }
    }

    @Override // unnamed.AbstractUsageLogger
    public final void logStartSession(CalculatorMainActivity calculatorMainActivity) {
        TaggedLogger taggedLogger = this.logger.taggedLogger;
        if (taggedLogger.isTraceEnabled) {
            taggedLogger.log("DEBUG", "StartSession");
        }
    }

    @Override // unnamed.AbstractUsageLogger
    public final void logUserActivity(String str) {
        this.logger.logFormatted(str, "Log user activity: %s");
    }
}
