package unnamed;

/**
 * An item of a theme's format package; the built-in packages have none.
 */
public class StateItem {
}
