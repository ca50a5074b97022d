package unnamed;

/**
 * A horizontal container that fills exactly the size it is given: the items sit left to right,
 * each as high as the container and as wide as its share of the items' summed widths.
 */
public class ExactRowLayout extends Request {
    public ExactRowLayout() {
        this(null, null);
    }

    public ExactRowLayout(TransitionItem view, String name) {
        super(view, name);
    }

    /**
     * Items scaled (1, 100) and (3, 100) in a 400 by 200 row get 100 by 200 at x 0 and 300 by 200
     * at x 100.
     */
    @Override
    public Dimensions adjustOffset(Dimensions size) {
        updateBounds();
        float total = 0.0f;
        for (ChildEntry item : this.entries) {
            total += item.bounds.width;
        }
        float x = 0.0f;
        for (ChildEntry item : this.entries) {
            float width = total == 0.0f ? 0.0f : size.width * item.bounds.width / total;
            item.item.setPosition(new Position(x, 0.0f));
            item.item.setTransform(new Dimensions(width, size.height));
            x += width;
        }
        return size;
    }
}
