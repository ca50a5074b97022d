package unnamed;

/**
 * A popup shown over the main screen.
 */
public interface Dialog2 {
}
