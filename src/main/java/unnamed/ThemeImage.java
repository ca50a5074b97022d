package unnamed;

/**
 * An image of the screen made by the theme: the key it shows, the id of the key's drawable in the
 * current theme, and how it is fitted and loaded.
 */
public class ThemeImage extends EmptyTransitionItem {
    public final ScaleMode scaleMode;
    public final ImageQuality quality;
    public Key image;
    public int drawableId;

    public ThemeImage(ScaleMode scaleMode, ImageQuality quality) {
        this.scaleMode = scaleMode;
        this.quality = quality;
    }
}
