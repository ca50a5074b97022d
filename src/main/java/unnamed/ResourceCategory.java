package unnamed;

/**
 * The kind of a resource; DelayedResourceLoader weighs the categories by their order.
 */
public enum ResourceCategory {
    ImageView
}
