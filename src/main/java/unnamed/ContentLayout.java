package unnamed;

/**
 * A component made of one scene element and no view-model bindings.
 */
public class ContentLayout implements LayoutHost {
    public final SceneItem layout;

    public ContentLayout(SceneItem layout) {
        this.layout = layout;
    }

    @Override
    public void attachView(LayoutContext viewItem, ViewHolder<?> viewHolder) {
    }

    @Override
    public final SceneItem getLayout() {
        return this.layout;
    }
}
