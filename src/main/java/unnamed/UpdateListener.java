package unnamed;

/**
 * Told when a layout has been loaded in its host.
 */
public interface UpdateListener {
    void onLayoutLoaded(LayoutContext layout, LayoutHost layoutHost);
}
