package unnamed;

/**
 * Makes the views of the main screen's panels.
 */
public interface ViewFactory {
}
