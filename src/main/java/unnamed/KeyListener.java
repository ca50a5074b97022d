package unnamed;

/**
 * Handles the hardware keys typed on the main screen.
 */
public interface KeyListener {
}
