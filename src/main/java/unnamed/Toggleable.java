package unnamed;

/**
 * A UI component whose enabled state can be queried.
 */
public interface Toggleable extends UiComponent {

    /**
     * Tells if this element is enabled.
     */
    boolean isEnabled();
}
