package unnamed;

/**
 * A vertical container that fills exactly the size it is given: the rows stack top to bottom, each
 * as wide as the container and as high as its share of the rows' summed heights.
 */
public class ExactLayoutBase extends Request {
    public ExactLayoutBase(TransitionItem view, String name) {
        super(view, name);
    }

    /**
     * Rows scaled (100, 1) and (100, 3) in a 200 by 400 container get 200 by 100 at y 0 and 200 by
     * 300 at y 100.
     */
    @Override
    public Dimensions adjustOffset(Dimensions size) {
        updateBounds();
        float total = 0.0f;
        for (ChildEntry row : this.entries) {
            total += row.bounds.height;
        }
        float y = 0.0f;
        for (ChildEntry row : this.entries) {
            float height = total == 0.0f ? 0.0f : size.height * row.bounds.height / total;
            row.item.setPosition(new Position(0.0f, y));
            row.item.setTransform(new Dimensions(size.width, height));
            y += height;
        }
        return size;
    }
}
