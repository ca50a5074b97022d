package unnamed;

/**
 * Builds the placeholders of the screen's layouts.
 */
public final class LayoutHelpers {
    /**
     * The item in the rectangle (left, top, width, height) of a referenceWidth by referenceHeight
     * frame.
     */
    public static PositionedLayout position(SceneItem item, float referenceWidth, float referenceHeight, float left, float top, float width, float height) {
        return new PositionedLayout(item, referenceWidth, referenceHeight, left, top, width, height);
    }
}
