package unnamed;

/**
 * The kinds of screen views the layout builder makes.
 */
public enum ViewType {
    TOOLBAR
}
