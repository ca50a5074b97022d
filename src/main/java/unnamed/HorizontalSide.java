package unnamed;

/**
 * The side a side panel keeps its content at.
 */
public enum HorizontalSide {
    LEFT,
    RIGHT
}
