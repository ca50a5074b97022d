/*
 * Named theme color keys for the calculator's display, menu, history list and pro items. Most are
 * made through ThemeColorKey.of with their name; the last three call the constructor directly with
 * false as the flag.
 */
package unnamed;

public final class ThemeColors extends ThemeColorKey {
    /**
     * Display colors: the background and the reminder, memory, current-calculation and
     * previous-calculation texts.
     */
    public static final ThemeColorKey APP_BACKGROUND = ThemeColorKey.of("app_background");
    public static final ThemeColorKey REMINDER_TEXT = ThemeColorKey.of("reminder_text");
    public static final ThemeColorKey MEMORY_TEXT = ThemeColorKey.of("memory_text");
    public static final ThemeColorKey CURRENT_CALCULATION_TEXT = ThemeColorKey.of("current_calculation_text");
    public static final ThemeColorKey PREVIOUS_CALCULATION_TEXT = ThemeColorKey.of("previous_calculation_text");
    /**
     * Menu colors, including the more-apps block and the toggle track and thumb in unchecked and
     * checked states.
     */
    public static final ThemeColorKey MENU_BACKGROUND = ThemeColorKey.of("menu_background");
    public static final ThemeColorKey MENU_TEXT = ThemeColorKey.of("menu_text");
    public static final ThemeColorKey MENU_ITEM_IMAGE = ThemeColorKey.of("menu_item_image");
    public static final ThemeColorKey MENU_MORE_APPS_BACKGROUND = ThemeColorKey.of("menu_more_apps_background");
    public static final ThemeColorKey MENU_MORE_APPS_TITLE = ThemeColorKey.of("menu_more_apps_title");
    public static final ThemeColorKey MENU_TOGGLE_TRACK_COLOR = ThemeColorKey.of("menu_toggle_track_color");
    public static final ThemeColorKey MENU_TOGGLE_THUMB_COLOR = ThemeColorKey.of("menu_toggle_thumb_color");
    public static final ThemeColorKey MENU_TOGGLE_TRACK_COLOR_CHECKED = ThemeColorKey.of("menu_toggle_track_color_checked");
    public static final ThemeColorKey MENU_TOGGLE_THUMB_COLOR_CHECKED = ThemeColorKey.of("menu_toggle_thumb_color_checked");
    /**
     * Nearest-denominator variants of the previous-calculation and reminder texts.
     */
    public static final ThemeColorKey NEAREST_DENOMINATOR_PREVIOUS_CALCULATION_TEXT = ThemeColorKey.of("nearest_denominator_previous_calculation_text");
    public static final ThemeColorKey NEAREST_DENOMINATOR_REMINDER_TEXT = ThemeColorKey.of("nearest_denominator_reminder_text");
    public static final ThemeColorKey RADIO_BUTTON_TEXT = ThemeColorKey.of("radio_button_text");
    public static final ThemeColorKey SEND_PRO_FEEDBACK_TEXT = ThemeColorKey.of("send_pro_feedback_text");
    /**
     * History list colors: the plain, operation, result and date texts, the divider, and the
     * comment text, underline and icon, plus the ripple.
     */
    public static final ThemeColorKey HISTORY_TEXT = ThemeColorKey.of("history_text");
    public static final ThemeColorKey HISTORY_OPERATION_TEXT = ThemeColorKey.of("history_operation_text");
    public static final ThemeColorKey HISTORY_RESULT_TEXT = ThemeColorKey.of("history_result_text");
    public static final ThemeColorKey HISTORY_DIVIDER = ThemeColorKey.of("history_divider");
    public static final ThemeColorKey HISTORY_DATE_TEXT = ThemeColorKey.of("history_date_text");
    public static final ThemeColorKey HISTORY_COMMENT_TEXT = ThemeColorKey.of("history_comment_text");
    public static final ThemeColorKey HISTORY_COMMENT_UNDERLINE = ThemeColorKey.of("history_comment_underline");
    public static final ThemeColorKey HISTORY_COMMENT_ICON = ThemeColorKey.of("history_comment_icon");
    public static final ThemeColorKey HISTORY_BACKGROUND_RIPPLE = ThemeColorKey.of("history_background_ripple");
    /**
     * Two pro item colors, numbered from 1.
     */
    public static final ThemeColorKey PRO_ITEM_COLOR_1 = ThemeColorKey.of("pro_item_color_1");
    public static final ThemeColorKey PRO_ITEM_COLOR_2 = ThemeColorKey.of("pro_item_color_2");
    /**
     * These three do not go through of; they pass false to the constructor, and what that flag
     * changes is decided inside ThemeColorKey.
     */
    public static final ThemeColorKey DISPLAY_RIPPLE_COLOR_LIGHT = new ThemeColorKey("display_ripple_color_light", false);
    public static final ThemeColorKey DISPLAY_RIPPLE_COLOR_DARK = new ThemeColorKey("display_ripple_color_dark", false);
    public static final ThemeColorKey HELP_BACKGROUND_SHADER = new ThemeColorKey("help_background_shader", false);
}
