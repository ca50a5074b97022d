package unnamed;

/**
 * Level settings of a logger (VerbosityFlags).
 */
public interface LogSettings {
}
