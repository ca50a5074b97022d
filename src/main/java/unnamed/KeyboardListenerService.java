package unnamed;

/**
 * Takes the hardware keyboard's input for the main screen.
 */
public interface KeyboardListenerService {
}
