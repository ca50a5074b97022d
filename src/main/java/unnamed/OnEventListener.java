package unnamed;

/**
 * An interface for classes that respond to events.
 */
public interface OnEventListener {
    /**
     * This method will be called when an event occurs.
     * @param event The event that occurred.
     */
    void onEvent(LoadCallback callback);
}
