package unnamed;

/**
 * Keys of the drawer's drawables in the theme.
 */
public final class DrawableKeys {
    public static final Key DRAWER_HEADER = new Key("drawer_header", true);
    public static final Key DRAWER_SWITCH_ICON = new Key("drawer_switch_icon", true);
}
