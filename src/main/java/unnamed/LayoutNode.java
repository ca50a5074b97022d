/*
 * Forwards every SceneItem call to root, so a composite item is sized, placed, shown and receives
 * events exactly as its root item does. A subclass must set root before any call, because none of
 * the methods check it for null.
 */
package unnamed;

/**
 * A scene item made of other items: it is sized, placed, shown and attached as its root item,
 * which the subclass sets.
 */
public class LayoutNode implements SceneItem {
    /**
     * Stays null until a subclass assigns it, and every method below dereferences it.
     */
    public SceneItem root;

    @Override
    public Dimensions getTransform() {
        return this.root.getTransform();
    }

    @Override
    public Dimensions getBounds() {
        return this.root.getBounds();
    }

    @Override
    public SceneItem scale(float x, float y) {
        // The root's returned item is dropped and the node returns itself, so chained calls keep
        // acting on the node rather than on its root.
        this.root.scale(x, y);
        return this;
    }

    @Override
    public void moveTo(Position position) {
        this.root.moveTo(position);
    }

    @Override
    public String getName() {
        return this.root.getName();
    }

    @Override
    public void setPosition(Position position) {
        this.root.setPosition(position);
    }

    @Override
    public void setTransform(Dimensions transform) {
        this.root.setTransform(transform);
    }

    @Override
    public void setVisibility(Visibility visibility) {
        this.root.setVisibility(visibility);
    }

    @Override
    public boolean isVisible() {
        return this.root.isVisible();
    }

    @Override
    public Position getPosition() {
        return this.root.getPosition();
    }

    @Override
    public void reset() {
        this.root.reset();
    }

    @Override
    public void setView(TransitionItem view) {
        this.root.setView(view);
    }

    @Override
    public TransitionItem getView() {
        return this.root.getView();
    }

    @Override
    public void dispatch(LayoutEvent event) {
        this.root.dispatch(event);
    }
}
