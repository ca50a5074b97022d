package unnamed;

/**
 * A UI component whose enabled state can be queried.
 */
public interface Toggleable {

    /**
     * Tells if this element is enabled.
     */
    boolean isEnabled();
}
