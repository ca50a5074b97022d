package unnamed;

/**
 * The item of the alternate layout shown while its pro buttons are hidden.
 */
public interface ProDrawerItem extends LayoutHost {
}
