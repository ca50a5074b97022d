package unnamed;

/**
 * The kind of an app resource looked up by name.
 */
public enum ResourceKind {
    Text,
    Drawable
}
