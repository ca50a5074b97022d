package unnamed;

/**
 * Attaches a view holder to a layout context and supplies its SceneItem layout.
 */
public interface LayoutHost {
    void attachView(LayoutContext viewItem, ViewHolder<?> viewHolder);
    SceneItem getLayout();
}
