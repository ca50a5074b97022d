package unnamed;

/**
 * The help tour of the main screen.
 */
public interface Tutorial {
}
