package unnamed;

/**
 * Fits an item into a box: the item takes the box's size (a container may come out smaller, keeping
 * its proportions) and is placed in the free space by the alignment.
 */
public class AlignmentBox {
    public final SceneItem item;
    public final Alignment alignment;

    public AlignmentBox(SceneItem item, Alignment alignment) {
        this.item = item;
        this.alignment = alignment;
    }

    /**
     * An item that comes out 40 by 100 in a 100 by 100 box with Center sits at x 30.
     */
    public final void fit(Dimensions box) {
        this.item.setTransform(box);
        Dimensions size = this.item.getTransform();
        this.item.setPosition(new Position((box.width - size.width) * this.alignment.horizontal, (box.height - size.height) * this.alignment.vertical));
    }
}
