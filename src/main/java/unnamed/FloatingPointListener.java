/*
 * Handles a change of the decimal-places list preference. It parses the chosen value, publishes it
 * to the precision flag and updates the list's shown selection. It then logs an analytics event
 * and marks the hosting settings activity so it knows precision changed.
 */
package unnamed;

import android.content.Context;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

/**
 * Stores the chosen number of decimal places (-1 = automatic) and marks the precision changed.
 */
public final class FloatingPointListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsPreferenceFragment fragment;
    public final Context context;
    public final ObservableFlag precisionSetting;

    public FloatingPointListener(SettingsActivity.SettingsPreferenceFragment fragment, Context context, ObservableFlag precisionSetting) {
        this.fragment = fragment;
        this.context = context;
        this.precisionSetting = precisionSetting;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String value = (String) newValue;
        // Integer.parseInt throws NumberFormatException for a non-integer entry value, so every
        // list value must be a whole number such as "-1" or "2".
        precisionSetting.set(new OptionalSize(Integer.parseInt(value)));
        PreferenceUtils.setSelectedValue(context, (ListPreference) preference, value);
        Analytics.sendEvent(new AnalyticsEvent("SettingsChangePrecision", new KeyValue[]{new KeyValue<>("Precision", value)}));
        SettingsActivity activity = (SettingsActivity) fragment.getActivity();
        if (activity != null) {
            activity.precisionChanged = true;
        }
        // Returning true lets the preference keep the new value.
        return true;
    }
}
