package unnamed;

/**
 * A single-method listener that receives an AppStartupRunnable as the event.
 */
public interface EventListener {
    void onEvent(AppStartupRunnable eventType);
}
