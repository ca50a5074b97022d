package unnamed;

/**
 * The app's event bus: a screen posts what happened (a purchase completed). Nothing in this version of
 * the app subscribes to it, so a posted event goes to the log.
 */
public final class EventBus {
    public static final EventBus instance = new EventBus();

    private static final Logger logger = LogFactory.getLogger("EventBus");

    public void post(Object event) {
        logger.debug(event, "Posted %s");
    }
}
