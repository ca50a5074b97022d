package unnamed;

/**
 * The keys of the screen's controls whose image the theme's loader sets (the app's own drawables).
 */
public final class ControlKeys {
    public static final Key BANNER = new Key("banner_background", false);
}
