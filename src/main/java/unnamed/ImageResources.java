/*
 * Constants only: eleven drawable names, four theme previews (plus and modern styles, each light
 * and dark) and seven help-page images whose names start with help_. ImageProvider.getImage takes
 * such a name and gives the drawable id.
 */
package unnamed;

/**
 * Names of the app's images, looked up as drawables by name.
 */
public final class ImageResources {
    public static final String PREVIEW_PLUS_LIGHT = "theme_preview_plus_light";
    public static final String PREVIEW_PLUS_DARK = "theme_preview_plus_dark";
    public static final String PREVIEW_MODERN_LIGHT = "theme_preview_modern_light";
    public static final String PREVIEW_MODERN_DARK = "theme_preview_modern_dark";
    public static final String BUTTONS_HIGHLIGHT = "help_buttons_highlight";
    public static final String FRACTION_KEYS_HIGHLIGHT = "help_fraction_keys_highlight";
    public static final String HELP_ICON = "help_icon";
    public static final String HIGHLIGHT_OUTLINE = "help_highlight_outline";
    public static final String KEYPAD_HIGHLIGHT = "help_keypad_highlight";
    public static final String LAYOUT_HIGHLIGHT = "help_layout_highlight";
    public static final String MIXED_KEYS_HIGHLIGHT = "help_mixed_keys_highlight";

    /**
     * The private constructor keeps the class from being instantiated outside itself.
     */
    private ImageResources() {
    }
}
