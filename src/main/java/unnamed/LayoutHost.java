package unnamed;

/**
 * Parts returned by findPart implement this host contract.
 */
public interface LayoutHost {
    void attachView(Layout2 viewItem, ViewHolder<?> viewHolder);
    SceneItem getLayout();
}
