/*
 * Handles a change to the grand total indicator list setting: stores the chosen TapeStatus,
 * updates the list's summary and selection, sends an analytics event with the status name in lower
 * case, and flags the settings activity.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.zenrolio.calculator.droidphone.R;

public final class GtIndicatorPreferenceListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsPreferenceFragment settingsDelegate;
    public final Context context;
    public final DisplaySettings indicatorStore;

    public GtIndicatorPreferenceListener(SettingsActivity.SettingsPreferenceFragment settingsDelegate, Context context, DisplaySettings indicatorStore) {
        this.settingsDelegate = settingsDelegate;
        this.context = context;
        this.indicatorStore = indicatorStore;
    }

    @Override
    public final boolean onPreferenceChange(Preference listPreference, Object obj) {
        ListPreference listPreference2 = (ListPreference) listPreference;
        String str = (String) obj;
        // The value is parsed and used directly as a TapeStatus ordinal, so a non-number throws
        // NumberFormatException and an out-of-range ordinal throws before anything is stored.
        int parseInt = Integer.parseInt(str);
        TapeStatus tapeStatus = TapeStatus.values()[parseInt];
        indicatorStore.setGrandTotalIndicator(tapeStatus);
        // Only "0", "1" and "2" update the summary and selection, e.g. "1" picks index 1 and the
        // grand_total_indicator_without_value text, since the array below follows the same order.
        int index = PreferenceUtils.indexOf(str, new String[]{String.valueOf(0), String.valueOf(1), String.valueOf(2)});
        if (index != -1) {
            String[] strArr = new String[3];
            Resources resources = context.getResources();
            strArr[0] = resources.getString(R.string.grand_total_indicator_off_value);
            strArr[1] = resources.getString(R.string.grand_total_indicator_without_value);
            strArr[2] = resources.getString(R.string.grand_total_indicator_with_value);
            listPreference2.setSummary(strArr[index]);
            listPreference2.setValueIndex(index);
        }
        String value = tapeStatus.name().toLowerCase();
        KeyValue[] params = {new KeyValue<>("GTIndicator", value)};
        Analytics.sendEvent(new AnalyticsEvent("SettingsChangeGTIndicator", params));
        SettingsActivity settingsActivity = (SettingsActivity) settingsDelegate.getActivity();
        if (settingsActivity != null) {
            settingsActivity.grandTotalIndicatorChanged = true;
        }
        // Returning true lets the preference keep the new value.
        return true;
    }
}
