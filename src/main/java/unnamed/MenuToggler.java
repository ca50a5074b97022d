package unnamed;

/**
 * Opens the menu when it is closed and closes it when it is open; the presenter of the menu images.
 */
public interface MenuToggler extends ViewHolder<Object> {
    void toggle();
}
