package unnamed;

/**
 * Places one item in a rectangle of a reference frame: given any size, the item gets the same
 * share of it. The placeholder's own size starts as the reference frame.
 */
public class PositionedLayout extends Request {
    public final float referenceWidth;
    public final float referenceHeight;
    public final float left;
    public final float top;
    public final float width;
    public final float height;

    public PositionedLayout(SceneItem item, float referenceWidth, float referenceHeight, float left, float top, float width, float height) {
        super(null, null);
        this.referenceWidth = referenceWidth;
        this.referenceHeight = referenceHeight;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        add(item);
        scale(referenceWidth, referenceHeight);
    }

    /**
     * In a 100 by 100 frame, the rectangle (90, 0, 10, 37) of a 200 by 50 placeholder puts the item
     * at (180, 0) with size 20 by 18.5.
     */
    @Override
    public Dimensions adjustOffset(Dimensions size) {
        float scaleX = size.width / this.referenceWidth;
        float scaleY = size.height / this.referenceHeight;
        for (ChildEntry child : this.entries) {
            child.item.setPosition(new Position(this.left * scaleX, this.top * scaleY));
            child.item.setTransform(new Dimensions(this.width * scaleX, this.height * scaleY));
        }
        return size;
    }
}
