/*
 * Holds the drawable keys the history cards draw with. Every key here is built with type true, so
 * each one names a resource that every theme must supply.
 */
package unnamed;

/**
 * Keys of the history cards' drawables in the theme.
 */
public final class Keys {
    public static final Key ICON_BUTTON_BACKGROUND = new Key("history_icon_button_background", true);
    public static final Key COMMENT_BACKGROUND = new Key("history_comment_background", true);
    /**
     * The single, first, middle and last backgrounds are four separate keys, and a theme needs all
     * of them.
     */
    public static final Key ITEM_BACKGROUND_SINGLE = new Key("history_item_background_single", true);
    public static final Key ITEM_BACKGROUND_FIRST = new Key("history_item_background_first", true);
    public static final Key ITEM_BACKGROUND_MIDDLE = new Key("history_item_background_middle", true);
    public static final Key ITEM_BACKGROUND_LAST = new Key("history_item_background_last", true);
}
