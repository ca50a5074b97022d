/*
 * Static Key constants for the main screen's themed images, each built from a lowercase name and a
 * boolean flag, plus two factories that build keys for digits and precision modes on demand. Every
 * constant from MENU to PRO_LABEL and both factories pass true; the nearest-denominator keys pass
 * false. Most single keypad keys carry a key_ prefix, which the digit keys share, while group
 * images such as fraction_keys, variable_buttons and pro_mode_buttons do not.
 */
package unnamed;

/**
 * Keys of the main screen's images in the theme.
 */
public final class Images {
    public static final Key MENU = new Key("menu", true);
    public static final Key DISPLAY_BACKGROUND = new Key("display_background", true);
    public static final Key DEFAULT_BACKGROUND = new Key("default_background", true);
    public static final Key LOGO = new Key("logo", true);
    public static final Key LOGO_ALT = new Key("logo_alt", true);
    public static final Key DEFAULT = new Key("default", true);
    public static final Key DISPLAY_OVERLAY = new Key("display_overlay", true);
    public static final Key STATUS_LINE = new Key("status_line", true);
    public static final Key STATUS_DETAIL = new Key("status_detail", true);
    public static final Key FRACTION_BAR = new Key("fraction_bar", true);
    public static final Key OPERATION_KEY = new Key("key_operation", true);
    public static final Key CLEAR_KEY = new Key("key_clear", true);
    public static final Key SPACE_KEY = new Key("key_space", true);
    public static final Key EQUALS_KEY = new Key("key_equals", true);
    public static final Key MINUS_KEY = new Key("key_minus", true);
    public static final Key PLUS_KEY = new Key("key_plus", true);
    public static final Key ENTER_KEY = new Key("key_enter", true);
    public static final Key BUTTON_MENU = new Key("button_menu", true);
    public static final Key PHOTOCALC_BUTTON = new Key("photocalc_button", true);
    public static final Key PHOTOCALC_PANEL = new Key("photocalc_panel", true);
    public static final Key PRO_MODE_PANEL = new Key("pro_mode_panel", true);
    public static final Key VARIABLE_BUTTONS = new Key("variable_buttons", true);
    public static final Key PRO_MODE_BUTTONS = new Key("pro_mode_buttons", true);
    public static final Key DISPLAY_SIDE_BUTTON = new Key("display_side_button", true);
    public static final Key MEMORY_INDICATOR = new Key("memory_indicator", true);
    public static final Key MEMORY_STATUS = new Key("memory_status", true);
    /**
     * Operator keys are named after their action, so key_decimal through key_divide cannot clash
     * with the numeric names digit builds.
     */
    public static final Key DECIMAL_KEY = new Key("key_decimal", true);
    public static final Key DELETE_KEY = new Key("key_delete", true);
    public static final Key INVERT_KEY = new Key("key_invert", true);
    public static final Key MULTIPLY_KEY = new Key("key_multiply", true);
    public static final Key DIVIDE_KEY = new Key("key_divide", true);
    public static final Key MEMORY_CLEAR_KEY = new Key("key_memory_clear", true);
    public static final Key MEMORY_RECALL_KEY = new Key("key_memory_recall", true);
    public static final Key MEMORY_PLUS_KEY = new Key("key_memory_plus", true);
    public static final Key MEMORY_MINUS_KEY = new Key("key_memory_minus", true);
    /**
     * Named without the key_ prefix, unlike the single keys above it.
     */
    public static final Key FRACTION_KEYS = new Key("fraction_keys", true);
    public static final Key ERROR_MESSAGE = new Key("error_message", true);
    public static final Key PRO_LABEL = new Key("pro_label", true);
    /**
     * The nearest-denominator page's art: its title, its section lines, the send-feedback icon and
     * the sign of the difference between the rounded and the exact value.
     */
    public static final Key NEAREST_DENOMINATOR_TITLE = new Key("nearest_denominator_title", false);
    /**
     * From here to the end of the constants every key passes false and its name starts with
     * nearest_denominator_, like the title key above.
     */
    public static final Key SECTION_HEADER = new Key("nearest_denominator_section_header", false);
    public static final Key ROUNDING_SECTION_HEADER = new Key("nearest_denominator_rounding_section_header", false);
    public static final Key NEAREST_DENOMINATOR_INFO = new Key("nearest_denominator_info", false);
    public static final Key ADD_ICON = new Key("nearest_denominator_add", false);
    public static final Key SUBTRACT_ICON = new Key("nearest_denominator_subtract", false);
    public static final Key NO_DIFFERENCE_ICON = new Key("nearest_denominator_no_difference", false);

    /**
     * Appends the int in decimal to key_: digit(0) gives key_0 and digit(7) gives key_7. Nothing
     * checks the range, so digit(12) gives key_12, and each call makes a new Key rather than
     * reusing one.
     */
    public static Key digit(int digit) {
        return new Key("key_" + digit, true);
    }

    /**
     * The image of a precision mode, named by its denominator: precision_16 for 1/16.
     */
    public static Key forMode(PrecisionMode mode) {
        // The name depends only on mode.value, so any two modes with equal values get keys with
        // the same name; a new Key is made on every call.
        return new Key("precision_" + mode.value, true);
    }
}
