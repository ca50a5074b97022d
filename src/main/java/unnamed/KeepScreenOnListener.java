/*
 * first must be a SettingsPreferenceFragment and second a KeepScreenOnFeature, and the new value
 * must be a Boolean, or the casts in onPreferenceChange throw ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

/**
 * Stores the keep-screen-on switch, logs the change and flags it for the caller of the settings
 * screen.
 */
public final class KeepScreenOnListener implements Preference.OnPreferenceChangeListener {
    public final Object first;
    public final Object second;

    public KeepScreenOnListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        Fragment fragment = (SettingsActivity.SettingsPreferenceFragment) this.first;
        ((KeepScreenOnFeature) this.second).setKeepScreenOn((Boolean) obj);
        Analytics.getInstance().logEvent(AnalyticsEvents.createEvent("SettingsChangeKeepScreenOn", (Boolean) obj));
        // If the fragment is not attached to a SettingsActivity, the flag is skipped, but the
        // setting is still stored and the event still logged.
        SettingsActivity settingsActivity = (SettingsActivity) fragment.getActivity();
        if (settingsActivity != null) {
            settingsActivity.keepScreenOnChanged = true;
        }
        // Returning true always lets the preference keep the new value.
        return true;
    }
}
