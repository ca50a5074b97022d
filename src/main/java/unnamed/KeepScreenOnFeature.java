package unnamed;

/**
 * The keep-screen-on setting: the main screen keeps the window on while it is set.
 */
public interface KeepScreenOnFeature {
    boolean isKeepScreenOn();

    void setKeepScreenOn(boolean keepScreenOn);
}
