package unnamed;

/**
 * A node of the scene graph.
 */
public abstract class SceneNode {
}
