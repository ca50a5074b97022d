package unnamed;

/**
 * Places an item in a rectangle of a reference frame and reports the frame as wide as the item
 * needs, so the frame can be aligned by its content.
 */
public final class RingLayouts {
    public static PositionedLayout pair(final SceneItem item, final float referenceWidth, final float referenceHeight,
                                        final float left, final float top, final float width, final float height) {
        return new PositionedLayout(item, referenceWidth, referenceHeight, left, top, width, height) {
            /**
             * The item's own width at its height, plus the frame's margins left and right of the
             * rectangle at the frame's scale.
             */
            @Override
            public Dimensions getBounds() {
                float scale = getTransform().height / referenceHeight;
                return new Dimensions(item.getBounds().width + (referenceWidth - width) * scale, getTransform().height);
            }
        };
    }
}
