/*
 * Handles a pick from the thousands-separator list. The picked value is a list position, which is
 * mapped through EnumUtils.ordinals to a separator number and saved in the fragment's setting. The
 * list's summary and selection, an analytics event and the shared number format are then updated,
 * and the settings activity is flagged.
 */
package unnamed;

import android.content.Context;

import java.text.DecimalFormatSymbols;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

/**
 * Stores the chosen thousands separator (list position + 1) and marks it changed.
 */
public final class ThousandsSeparatorListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsPreferenceFragment fragment;
    public final Context context;

    public ThousandsSeparatorListener(SettingsActivity.SettingsPreferenceFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is the picked entry's value as text, read as a position; text that is not an
        // integer throws NumberFormatException out of the listener.
        int index = Integer.parseInt((String) newValue);
        int separator = EnumUtils.ordinals(5)[index];
        fragment.thousandsSeparatorSetting.setValue(separator);
        ListPreference listPreference = (ListPreference) preference;
        // The same position indexes the entry texts, so the entries and the ordinals table must
        // stay in the same order.
        listPreference.setSummary(PreferenceUtils.getThousandsSeparatorEntries(context)[index]);
        listPreference.setValueIndex(index);
        Analytics.sendEvent(new AnalyticsEvent("SettingsChangeThousandsSeparator", new KeyValue[]{new KeyValue<>("ThousandsSeparator", String.valueOf(separator))}));
        // The shared number format takes the new separator; its symbols are a copy, so they are
        // set back.
        LocalizedNumberFormat numberFormat = (LocalizedNumberFormat) NumberFormats.current();
        DecimalFormatSymbols symbols = numberFormat.decimalFormat.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(GroupingSeparators.toChar(separator));
        numberFormat.initFormats(symbols);
        // The flag is set only while the fragment has an activity; the separator is already saved
        // either way.
        SettingsActivity activity = (SettingsActivity) fragment.getActivity();
        if (activity != null) {
            activity.thousandsSeparatorChanged = true;
        }
        return true;
    }
}
