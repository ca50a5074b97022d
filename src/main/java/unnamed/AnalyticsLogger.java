/*
 * An Analytics module that writes events, messages and user properties to its own logger at info
 * level instead of sending them anywhere.
 */
package unnamed;

/**
 * Debug-menu module: shows every event in the log.
 */
public class AnalyticsLogger extends Analytics {
    public static final Logger LOG = LogFactory.getLogger("AnalyticsLogger");

    @Override
    public void logEvent(Event2 event) {
        LOG.info(event, "%s");
    }

    @Override
    public void log(String message) {
        LOG.info(message);
    }

    @Override
    public void setUserProperty(String name, String value) {
        LOG.info(name + " = " + value);
    }
}
