package unnamed;

/**
 * The menu shown over the main screen.
 */
public interface MenuController {
}
