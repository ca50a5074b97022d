package unnamed;

/**
 * An event sent down the scene graph: each container hands it on to its children.
 */
public interface LayoutEvent {
}
