package unnamed;

/**
 * The second half of a format package's theme pair; the built-in packages have none.
 */
public class SecondaryConfig {
}
