package unnamed;

/**
 * The key-sound setting the settings screen shows and switches.
 */
public interface AdsState {
    boolean isSoundOn();

    void setSoundOn(boolean soundOn);
}
