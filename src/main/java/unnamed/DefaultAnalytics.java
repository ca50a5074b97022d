package unnamed;

import android.content.Context;

/**
 * The built-in module: writes each event to the log at debug level.
 */
public class DefaultAnalytics extends Analytics {
    public static final Logger LOG = LogFactory.getLogger("DefaultAnalytics");

    public DefaultAnalytics() {
    }

    public DefaultAnalytics(Context context) {
    }

    @Override
    public void logEvent(Event2 event) {
        LOG.debug(event, "LogEvent: %s");
    }

    @Override
    public void log(String message) {
        LOG.debug(message);
    }

    @Override
    public void setUserProperty(String name, String value) {
        LOG.debug(name + " = " + value);
    }
}
