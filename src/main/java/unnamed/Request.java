/*
 * A layout element that owns an ordered list of scene items plus an optional single child element,
 * and passes layout work on to both. Each item is wrapped in a ChildEntry that can cache the
 * item's last measured bounds. ChildIterable and ChildIterator expose the items without their
 * wrappers. dispatch, moveTo and setView each handle this element first and then reach the child
 * and every item.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class Request extends BaseLayoutElement {
    public BaseLayoutElement child;
    public final LinkedList<ChildEntry> entries = new LinkedList<>();
    public boolean viewAttached;

    public class ChildEntry {
        public final SceneItem item;
        /**
         * Null until updateBounds fills it.
         */
        public Dimensions bounds;

        public ChildEntry(SceneItem sceneItem) {
            item = sceneItem;
        }
    }

    public class ChildIterable implements Iterable<SceneItem> {
        public final Iterable<ChildEntry> entries;

        public ChildIterable(Iterable<ChildEntry> iterable) {
            entries = iterable;
        }

        public final Iterator<SceneItem> iterator() {
            return new ChildIterator(entries.iterator());
        }
    }

    public Request(TransitionItem transitionItem, String str) {
        super(transitionItem, str);
    }

    public final void add(SceneItem sceneItem) {
        entries.add(new ChildEntry(sceneItem));
    }

    /**
     * This element handles the event first, then every item in list order, then the child.
     */
    @Override
    public void dispatch(LayoutEvent event) {
        super.dispatch(event);
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            ((ChildEntry) it.next()).item.dispatch(event);
        }
        BaseLayoutElement childElement = child;
        if (childElement != null) {
            childElement.dispatch(event);
        }
    }

    // Caches the current bounds of every child before a layout pass.
    public final void updateBounds() {
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            ChildEntry childEntry = (ChildEntry) it.next();
            childEntry.bounds = childEntry.item.getBounds();
        }
    }

    /**
     * Returns true as soon as one item reports itself visible. With no items it returns false, and
     * the child is never consulted.
     */
    @Override
    public boolean isVisible() {
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            if (((ChildEntry) it.next()).item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * After this element is placed, the child and every item are moved to the view's final state.
     * The child first takes this element's offset as its transform.
     */
    @Override
    public void moveTo(Position point) {
        BaseLayoutElement.setPositionOnView(this, point);
        Position finalState = view.getFinalState();
        BaseLayoutElement childElement = child;
        if (childElement != null) {
            childElement.setTransform(offset);
            BaseLayoutElement.setPositionOnView(childElement, finalState);
        }
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            ((ChildEntry) it.next()).item.moveTo(finalState);
        }
    }

    /**
     * Children get the view field as it stands after the super call, not the argument directly.
     * Items added after the first call are not given a view by this method.
     */
    @Override
    public final void setView(TransitionItem transitionItem) {
        super.setView(transitionItem);
        // Children are attached to the view only once.
        if (!viewAttached) {
            BaseLayoutElement childElement = child;
            if (childElement != null) {
                childElement.setView(view);
            }
            TransitionItem currentView = view;
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                ((ChildEntry) it.next()).item.setView(currentView);
            }
            viewAttached = true;
        }
    }
}
