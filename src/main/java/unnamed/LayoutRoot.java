package unnamed;

/**
 * The root of a built screen's scene graph: attaches the views to the content view and lays them
 * out at the screen size.
 */
public interface LayoutRoot {
    void attach();

    void layout();

    void invalidate();

    ScreenSize getSize();

    void setSize(ScreenSize size);
}
