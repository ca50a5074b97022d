package unnamed;

/**
 * The key-sound switch: the user's choice once made, else what the system setting says.
 */
public abstract class SystemSetting implements AdsState {
    public static final String KEY = "key_sound_enabled";
    public final ExtendedHandle storage;

    public SystemSetting(ExtendedHandle storage) {
        this.storage = storage;
    }

    public abstract boolean isSoundEnabled();

    @Override
    public final boolean isSoundOn() {
        return this.storage.contains(KEY) ? this.storage.getBoolean(KEY, false) : isSoundEnabled();
    }

    @Override
    public final void setSoundOn(boolean soundOn) {
        this.storage.putBoolean(KEY, soundOn);
    }
}
