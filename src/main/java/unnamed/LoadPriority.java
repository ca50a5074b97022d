package unnamed;

/**
 * How soon a resource loads; DelayedResourceLoader weighs the priorities by their order.
 */
public enum LoadPriority {
}
