package unnamed;

/**
 * Shows an item at the size it needs, fitted into its box, at the alignment's place in the box.
 */
public class AnchoredLayout extends Request {
    public final SceneItem item;
    public final Alignment alignment;

    public AnchoredLayout(SceneItem item, Alignment alignment) {
        super(null, null);
        this.item = item;
        this.alignment = alignment;
        add(item);
    }

    /**
     * A 300 by 40 text in a 200 by 50 box, top right, is shrunk to 200 by 26.7 and put at (0, 0);
     * a 100 by 50 one is put at (100, 0).
     */
    @Override
    public Dimensions adjustOffset(Dimensions size) {
        this.item.setTransform(size);
        Dimensions needed = this.item.getBounds();
        if (needed.width > size.width) {
            this.item.setTransform(new Dimensions(size.width, size.height * size.width / needed.width));
            needed = this.item.getBounds();
        }
        this.item.setTransform(needed);
        this.item.setPosition(new Position((size.width - needed.width) * this.alignment.horizontal,
                (size.height - needed.height) * this.alignment.vertical));
        return size;
    }
}
