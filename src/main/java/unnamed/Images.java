package unnamed;

/**
 * Keys of the main screen's images in the theme.
 */
public final class Images {
    public static final Key MENU = new Key("menu", true);
    public static final Key DISPLAY_BACKGROUND = new Key("display_background", true);
    public static final Key DEFAULT_BACKGROUND = new Key("default_background", true);
    public static final Key DEFAULT = new Key("default", true);
    public static final Key DECIMAL_KEY = new Key("key_decimal", true);
    public static final Key DELETE_KEY = new Key("key_delete", true);
    public static final Key INVERT_KEY = new Key("key_invert", true);

    public static Key digit(int digit) {
        return new Key("key_" + digit, true);
    }
}
