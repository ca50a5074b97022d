package unnamed;

/**
 * A screen component made with the layout builder that shows what its presenter holds.
 */
public abstract class ViewBinder {
    public final LayoutBuilder layoutBuilder;

    public ViewBinder(LayoutBuilder layoutBuilder) {
        this.layoutBuilder = layoutBuilder;
    }

    public abstract void show(ViewHolder holder);
}
