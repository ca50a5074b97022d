package unnamed;

/**
 * The memory controls of the default layout beside the keypad; shown or hidden with the memory keys.
 */
public interface SideDrawerItem extends LayoutHost {
}
