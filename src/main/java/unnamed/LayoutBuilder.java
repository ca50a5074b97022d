package unnamed;

/**
 * Makes the scene-graph items of the main screen's components, drawn in the current theme.
 */
public interface LayoutBuilder {
}
