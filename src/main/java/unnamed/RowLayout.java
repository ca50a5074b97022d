/*
 * Stacks child items top to bottom and scales them all by one factor so their combined height
 * matches a target height. getBounds reports the width that this scaling would give at the current
 * height. adjustOffset actually fits and positions each child. Both read the per-entry bounds only
 * after updateBounds has run, and both give an empty layout zero width.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public class RowLayout extends Request
{
    public final Alignment alignment;
    
    @Override
    public final Dimensions adjustOffset(final Dimensions target) {
        final LinkedList<ChildEntry> entries = this.entries;
        if (entries.size() == 0) {
            return new Dimensions(0.0f, target.height);
        }
        this.updateBounds();
        final Iterator<ChildEntry> iterator = entries.iterator();
        float maxWidth = 0.0f;
        float totalHeight = 0.0f;
        while (iterator.hasNext()) {
            final Dimensions size = iterator.next().bounds;
            maxWidth = Math.max(maxWidth, size.width);
            totalHeight += size.height;
        }
        // For example, children 10x20 and 30x60 with target height 40 give totalHeight 80, scale
        // 0.5 and maxWidth 30. So scaledWidth is 15 and the boxes are 15x10 and 15x30.
        final float scale = target.height / totalHeight;
        final float scaledWidth = maxWidth * scale;
        final Iterator<ChildEntry> iterator2 = entries.iterator();
        float offset = 0.0f;
        while (iterator2.hasNext()) {
            final ChildEntry childEntry = iterator2.next();
            final SceneItem view = childEntry.item;
            final Dimensions size2 = childEntry.bounds;
            // Each child is fitted, using the layout's alignment, into a box as wide as the widest
            // scaled child.
            new AlignmentBox(view, this.alignment).fit(new Dimensions(scaledWidth, size2.height * scale));
            view.setPosition(Position.add(view.getPosition(), new Position(0.0f, offset)));
            // Advances by the child's transformed height after fitting, not by the box height, so
            // the next child starts right below the fitted child.
            offset += view.getTransform().height;
        }
        return new Dimensions(scaledWidth, target.height);
    }
    
    @Override
    public final Dimensions getBounds() {
        final float height = this.getTransform().height;
        final LinkedList<ChildEntry> entries = this.entries;
        if (entries.size() == 0) {
            return new Dimensions(0.0f, height);
        }
        this.updateBounds();
        final Iterator<ChildEntry> iterator = entries.iterator();
        float maxWidth = 0.0f;
        float totalHeight = 0.0f;
        while (iterator.hasNext()) {
            final Dimensions size = iterator.next().bounds;
            maxWidth = Math.max(maxWidth, size.width);
            totalHeight += size.height;
        }
        // Uses the same ratio as adjustOffset, based on the layout's current transform height,
        // without moving any child.
        return new Dimensions(height / totalHeight * maxWidth, height);
    }
    
    @Override
    public final boolean isVisible() {
        // Reported visible regardless of content.
        return true;
    }
    
    /**
     * Defaults to a null context, a null string and TopLeft alignment.
     */
    public RowLayout() {
        this(null, null, Alignment.TopLeft);
    }
    
    public RowLayout(final TransitionItem layoutContext) {
        this(layoutContext, null, Alignment.TopLeft);
    }
    
    public RowLayout(final TransitionItem layoutContext, final String s) {
        this(layoutContext, s, Alignment.TopLeft);
    }
    
    public RowLayout(final TransitionItem layoutContext, final String s, final Alignment alignment) {
        super(layoutContext, s);
        this.alignment = alignment;
    }
}
