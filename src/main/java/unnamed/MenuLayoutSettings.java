package unnamed;

/**
 * Tells the menu button whether its image sits centered or at the left.
 */
public interface MenuLayoutSettings {
    boolean isCentered();
}
