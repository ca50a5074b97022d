/*
 * Persists the selected mode as an int under the "CommentsCountSetting" key and reads it back from
 * the same key, passing 0 with the key; the controller always reports itself enabled.
 */
package unnamed;

public class CommentsCountPreference
implements ModeController {
    public final PreferenceStorage settings;

    public CommentsCountPreference(PreferenceStorage preferenceStorage) {
        this.settings = preferenceStorage;
    }

    @Override
    public final void setMode(int n) {
        this.settings.putInt(n, "CommentsCountSetting");
    }

    @Override
    public final int getMode() {
        return this.settings.getInt(0, "CommentsCountSetting");
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
