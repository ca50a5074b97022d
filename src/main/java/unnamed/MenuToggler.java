package unnamed;

/**
 * Opens the menu when it is closed and closes it when it is open.
 */
public interface MenuToggler {
    void toggle();
}
