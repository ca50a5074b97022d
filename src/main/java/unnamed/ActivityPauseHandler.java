package unnamed;

/**
 * Told when the main activity pauses.
 */
public interface ActivityPauseHandler {
    void onPause(Object application);
}
