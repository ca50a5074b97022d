/*
 * Stores the new on/off value of the sound toggle in the sound setting and reports the change to
 * analytics.
 */
package unnamed;

import androidx.preference.Preference;

/**
 * Switches the key sound when its row is toggled.
 */
public final class SoundPreferenceListener implements Preference.OnPreferenceChangeListener {
    public final AdsState soundSetting;

    public SoundPreferenceListener(AdsState soundSetting) {
        this.soundSetting = soundSetting;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The row is a two-state preference, so its new value arrives as a Boolean.
        soundSetting.setSoundOn((Boolean) newValue);
        Analytics.sendEvent(AnalyticsEvents.createEvent("SettingsChangeSound", (Boolean) newValue));
        // Returning true lets the preference keep the new value.
        return true;
    }
}
