/*
 * A Request that lays out its children in a single row scaled to a common height, and always
 * reports itself visible. getBounds measures this row and adjustOffset applies it. Both refresh
 * the cached child bounds through updateBounds before reading them.
 */
package unnamed;

import java.util.LinkedList;

public class Tracker extends Request {
    @Override
    public final boolean isVisible() {
        return true;
    }

    public Tracker(TransitionItem transitionItem) {
        this(transitionItem, (String) null);
    }

    // Width of all children side by side, scaled so the tallest one fits the current height.
    @Override
    public final Dimensions getBounds() {
        float height = offset.height;
        LinkedList<ChildEntry> linkedList = entries;
        // With no children the width is zero and the current height is kept.
        if (linkedList.size() == 0) {
            return new Dimensions(0.0f, height);
        }
        updateBounds();
        float maxHeight = 0.0f;
        float totalWidth = 0.0f;
        for (ChildEntry childEntry : linkedList) {
            totalWidth += childEntry.bounds.width;
            maxHeight = Math.max(maxHeight, childEntry.bounds.height);
        }
        // Example: children of 40x20 and 30x10 at height 60 give totalWidth 70 and maxHeight 20,
        // so the width is 60 / 20 * 70 = 210.
        return new Dimensions((height / maxHeight) * totalWidth, height);
    }

    /**
     * Scales every child by one factor so the tallest fills size.height, and places them left to
     * right from x 0. x advances by each item's transform width as read back after it is set.
     * Example: children of 40x20 and 30x10 at height 60 get scale 3 and become 120x60 at x 0 and
     * 90x30 at x 120, so the result is 210x60.
     */
    @Override
    public final Dimensions adjustOffset(Dimensions size) {
        LinkedList<ChildEntry> linkedList = entries;
        if (linkedList.size() == 0) {
            return new Dimensions(0.0f, size.height);
        }
        updateBounds();
        float f = 0.0f;
        for (ChildEntry childEntry : linkedList) {
            f = Math.max(f, childEntry.bounds.height);
        }
        float scale = size.height / f;
        float x = 0.0f;
        for (ChildEntry next : linkedList) {
            SceneItem sceneItem = next.item;
            Dimensions bounds = next.bounds;
            sceneItem.setTransform(new Dimensions(bounds.width * scale, bounds.height * scale));
            sceneItem.setPosition(new Position(x, 0.0f));
            x += sceneItem.getTransform().width;
        }
        return new Dimensions(x, size.height);
    }

    public Tracker() {
        this((TransitionItem) null, (String) null);
    }

    public Tracker(TransitionItem transitionItem, String str) {
        super(transitionItem, str);
    }
}
