/*
 * Keeps the process-wide analytics module: Holder sets the current one, getInstance falls back to
 * a DefaultAnalytics made on first need while none is set, and sendEvent routes each event through
 * getInstance.
 */
package unnamed;

/**
 * An analytics module. The one the application sets is current; until then a DefaultAnalytics is
 * made once and used.
 */
public abstract class Analytics {
    public static final Holder holder = new Holder();
    public static volatile Analytics instance;
    public static volatile Analytics defaultInstance;

    public abstract void logEvent(Event2 event);

    public abstract void log(String message);

    public abstract void setUserProperty(String name, String value);

    /**
     * The fallback is kept in defaultInstance, never in instance, so a module set later through
     * Holder still takes over from then on.
     */
    public static Analytics getInstance() {
        Analytics analytics = instance;
        if (analytics == null) {
            analytics = defaultInstance;
            if (analytics == null) {
                analytics = new DefaultAnalytics();
                defaultInstance = analytics;
            }
        }
        return analytics;
    }

    public static void sendEvent(Event2 event) {
        getInstance().logEvent(event);
    }

    public static final class Holder {
        public void setAnalytics(Analytics analytics) {
            instance = analytics;
        }
    }
}
