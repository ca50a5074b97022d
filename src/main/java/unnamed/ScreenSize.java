package unnamed;

/**
 * The size of the screen's content view in pixels.
 */
public class ScreenSize {
    public final float width;
    public final float height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
