package unnamed;

/**
 * The key-vibration setting: isEnabled tells whether the device can vibrate, so the row is shown.
 */
public interface ConnectivityState {
    boolean isEnabled();

    boolean isVibrationOn();

    void setVibrationOn(boolean vibrationOn);
}
