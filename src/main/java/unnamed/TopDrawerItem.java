package unnamed;

/**
 * The item of the default layout shown or hidden with the pro buttons.
 */
public interface TopDrawerItem extends LayoutHost {
}
