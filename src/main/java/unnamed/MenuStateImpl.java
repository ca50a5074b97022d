package unnamed;

/**
 * The main screen's menu state the screen keeps once it is built.
 */
public class MenuStateImpl implements MenuState {
}
