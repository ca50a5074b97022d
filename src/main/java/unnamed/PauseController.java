package unnamed;

/**
 * Gives the short vibration of a key press.
 */
public interface PauseController {
    void vibrate();
}
