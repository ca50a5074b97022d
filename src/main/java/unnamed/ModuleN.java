package unnamed;

/**
 * The keep-screen-on setting, kept in the preferences; off until the user turns it on.
 */
public class ModuleN implements KeepScreenOnFeature {
    public static final String KEY = "KeepScreenOnSetting";

    public final PreferenceStore2 preferences;

    public ModuleN(PreferenceStore2 preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isKeepScreenOn() {
        return preferences.getBoolean(KEY, false);
    }

    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        preferences.putBoolean(KEY, keepScreenOn);
    }
}
