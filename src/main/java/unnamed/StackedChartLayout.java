package unnamed;

public class StackedChartLayout extends Request {
    public StackedChartLayout() {
        this(null, null);
    }

    public StackedChartLayout(TransitionItem item) {
        this(item, null);
    }

    public StackedChartLayout(TransitionItem item, String name) {
        super(item, name);
    }

    @Override
    public final Dimensions adjustOffset(Dimensions childSizeAdapter) {
        Dimensions size = getBounds();
        // Every child is stretched to the wider of the content width and the width offered by the
        // caller.
        float childWidth = size.width > childSizeAdapter.width ? size.width : childSizeAdapter.width;
        float offset = 0;
        // Children are stacked vertically, each one placed below the previous one.
        for (ChildEntry entry : this.entries) {
            Dimensions childSize = entry.bounds;
            SceneItem child = entry.item;
            child.setTransform(new Dimensions(childWidth, childSize.height));
            child.setPosition(new Position(0, offset));
            // Advances by the height the child reports after setTransform, not by the measured entry
            // height.
            offset += child.getTransform().height;
        }
        // The height comes from getBounds, so the caller's offered height is ignored.
        return new Dimensions(childWidth, size.height);
    }

    @Override
    public final Dimensions getBounds() {
        // Children are refreshed before measuring. With no children, the size is EMPTY.
        updateBounds();
        if (this.entries.isEmpty()) {
            return Dimensions.EMPTY;
        }
        float layoutWidth = 0;
        float layoutHeight = 0;
        for (ChildEntry entry : this.entries) {
            // Width is the widest child and height is the sum: children 40x10 and 60x20 give
            // 60x30.
            layoutWidth = Math.max(layoutWidth, entry.bounds.width);
            layoutHeight += entry.bounds.height;
        }
        return new Dimensions(layoutWidth, layoutHeight);
    }
}
