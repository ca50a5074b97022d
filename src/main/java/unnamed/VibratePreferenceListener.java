/*
 * On each toggle of its row, hands the new boolean to the vibration setting and logs a
 * SettingsChangeVibrate event carrying that same value.
 */
package unnamed;

import androidx.preference.Preference;

/**
 * Switches the key vibration when its row is toggled.
 */
public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
    public final ConnectivityState vibrationSetting;

    public VibratePreferenceListener(ConnectivityState vibrationSetting) {
        this.vibrationSetting = vibrationSetting;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        vibrationSetting.setVibrationOn((Boolean) newValue);
        Analytics.sendEvent(AnalyticsEvents.createEvent("SettingsChangeVibrate", (Boolean) newValue));
        // Returning true lets the preference store the new value.
        return true;
    }
}
