package unnamed;

/**
 * The state of the main screen's menu.
 */
public interface MenuState {
}
