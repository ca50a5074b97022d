package unnamed;

/**
 * Visibility of a scene-graph item; the values map to View.VISIBLE, INVISIBLE and GONE.
 */
public enum Visibility {
    VISIBLE,
    INVISIBLE,
    GONE
}
