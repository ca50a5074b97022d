package unnamed;

/**
 * How soon a resource loads; DelayedResourceLoader weighs the priorities by their order (the
 * first loads at once, the last after everything else).
 */
public enum LoadPriority {
    Immediate,
    High,
    Normal,
    Low,
    VeryLow
}
