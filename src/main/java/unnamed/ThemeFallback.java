package unnamed;

/**
 * The name of the theme to fall back on, read from resources when the main screen starts.
 */
public final class ThemeFallback {
    public static String value;
}
