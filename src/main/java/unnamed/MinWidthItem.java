package unnamed;

/**
 * Keeps an item at least a given width in its row, even when its text is empty.
 */
public class MinWidthItem extends LayoutNode {
    public final float minWidth;

    public MinWidthItem(SceneItem item, float minWidth) {
        this.root = item;
        this.minWidth = minWidth;
    }

    @Override
    public Dimensions getBounds() {
        Dimensions bounds = this.root.getBounds();
        return bounds.width < this.minWidth ? new Dimensions(this.minWidth, bounds.height) : bounds;
    }
}
