package unnamed;

/**
 * A single-method listener that receives a startup action as the event.
 */
public interface EventListener {
    void onEvent(Runnable eventType);
}
