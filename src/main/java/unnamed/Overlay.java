package unnamed;

/**
 * A panel shown over the screen (steps, history, dialogs drawn in the scene graph).
 */
public interface Overlay {
    void close(CloseReason reason);

    void relayout();
}
