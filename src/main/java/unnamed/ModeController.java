package unnamed;

/**
 * A controller interface for managing a mode.
 */
public interface ModeController {
    /**
     * Sets the mode.
     */
    void setMode(int mode);

    /**
     * Returns the mode.
     */
    int getMode();

    /**
     * Returns whether this controller is enabled.
     *
     * @return a boolean value indicating whether this controller is enabled.
     */
    boolean isEnabled();
}
