package unnamed;

/**
 * Keys of the main screen's images in the theme.
 */
public final class Images {
    public static final Key MENU = new Key("menu", true);
    public static final Key DISPLAY_BACKGROUND = new Key("display_background", true);
    public static final Key DEFAULT_BACKGROUND = new Key("default_background", true);
    public static final Key DEFAULT = new Key("default", true);
}
