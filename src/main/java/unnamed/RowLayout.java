package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public class RowLayout extends LayoutGroup
{
    public final Alignment alignment;
    
    /**
     * Scales all children by one factor so their heights sum to the target height, then stacks
     * them top to bottom in list order. Width is the widest child times that factor.
     */
    @Override
    public final Dimensions adjustOffset(final Dimensions target) {
        final LinkedList<ChildEntry> entries = this.children;
        // With no children the width is zero and the target height is kept.
        if (entries.size() == 0) {
            return new Dimensions(0.0f, target.height);
        }
        this.measureChildren();
        final Iterator<ChildEntry> iterator = entries.iterator();
        float maxWidth = 0.0f;
        float totalHeight = 0.0f;
        while (iterator.hasNext()) {
            final Dimensions size = iterator.next().size;
            maxWidth = Math.max(maxWidth, size.width);
            totalHeight += size.height;
        }
        // Example: child heights 20 and 30, widest child 40, target height 100. The scale is 2 and
        // the width is 80.
        final float scale = target.height / totalHeight;
        final float scaledWidth = maxWidth * scale;
        final Iterator<ChildEntry> iterator2 = entries.iterator();
        float offset = 0.0f;
        while (iterator2.hasNext()) {
            final ChildEntry childEntry = iterator2.next();
            final LayoutElement view = childEntry.view;
            final Dimensions size2 = childEntry.size;
            new AlignmentBox(view, this.alignment).fit(new Dimensions(scaledWidth, size2.height * scale));
            // Each child moves down by the summed transformed heights of the children before it.
            view.setPosition(Vector2D.add(view.getPosition(), new Vector2D(0.0f, offset)));
            offset += view.getTransform().height;
        }
        return new Dimensions(scaledWidth, target.height);
    }
    
    /**
     * Uses the same ratio as adjustOffset with this layout's own height, so both report the same
     * width for equal heights.
     */
    @Override
    public final Dimensions getBounds() {
        final float height = this.size.height;
        final LinkedList<ChildEntry> entries = this.children;
        if (entries.size() == 0) {
            return new Dimensions(0.0f, height);
        }
        this.measureChildren();
        final Iterator<ChildEntry> iterator = entries.iterator();
        float maxWidth = 0.0f;
        float totalHeight = 0.0f;
        while (iterator.hasNext()) {
            final Dimensions size = iterator.next().size;
            maxWidth = Math.max(maxWidth, size.width);
            totalHeight += size.height;
        }
        return new Dimensions(height / totalHeight * maxWidth, height);
    }
    
    @Override
    public final boolean isVisible() {
        return true;
    }
    
    public RowLayout() {
        this(null, null, Alignment.TopLeft);
    }
    
    public RowLayout(final LayoutContext layoutContext) {
        this(layoutContext, null, Alignment.TopLeft);
    }
    
    public RowLayout(final LayoutContext layoutContext, final String s) {
        this(layoutContext, s, Alignment.TopLeft);
    }
    
    public RowLayout(final LayoutContext layoutContext, final String s, final Alignment alignment) {
        super(layoutContext, s);
        this.alignment = alignment;
    }
}
