/*
 * The size is taken from the holder's view at construction and changes only through setSize.
 * attach wraps that view for the root container and then calls layout, which sizes the root to the
 * stored size and places it at the origin.
 */
package unnamed;

/**
 * The root of a screen builder's scene graph: it lays the full-screen container out at the
 * content view's size.
 */
public class ScreenHolder implements LayoutRoot {
    public final LayoutHolder holder;
    public final LinearLayoutContainer root;
    public ScreenSize size;

    public ScreenHolder(LayoutHolder holder, LinearLayoutContainer root) {
        this.holder = holder;
        this.root = root;
        // Read at construction, so a view that has not yet been measured gives 0 by 0 until
        // setSize is called.
        this.size = new ScreenSize(holder.view.getWidth(), holder.view.getHeight());
    }

    @Override
    public final void attach() {
        this.root.setView(new AndroidViewWrapper(this.holder.view));
        layout();
    }

    @Override
    public void layout() {
        this.root.setTransform(new Dimensions(this.size.width, this.size.height));
        this.root.moveTo(Position.ORIGIN);
    }

    @Override
    public final void invalidate() {
        this.holder.view.invalidate();
    }

    @Override
    public final ScreenSize getSize() {
        return this.size;
    }

    @Override
    public final void setSize(ScreenSize size) {
        this.size = size;
    }
}
