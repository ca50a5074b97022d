package unnamed;

/**
 * A key-feedback switch: the user's choice once made, else what the system setting says.
 */
public abstract class FeedbackSettingBase implements ConnectivityState {
    public static final String KEY = "key_vibration_enabled";
    public final ExtendedHandle storage;

    public FeedbackSettingBase(ExtendedHandle storage) {
        this.storage = storage;
    }

    public abstract boolean isSystemEnabled();

    @Override
    public final boolean isVibrationOn() {
        return this.storage.contains(KEY) ? this.storage.getBoolean(KEY, false) : isSystemEnabled();
    }

    @Override
    public final void setVibrationOn(boolean vibrationOn) {
        this.storage.putBoolean(KEY, vibrationOn);
    }
}
