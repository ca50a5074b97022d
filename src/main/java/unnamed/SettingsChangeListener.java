/*
 * Handles a new choice in the decimal separator list. The chosen string is parsed to an index and
 * mapped to a separator, which is then stored, shown in the row, reported to analytics and applied
 * to the shared number format. The tax rate row is rebound afterwards so it reflects the new
 * format, and the activity is flagged as having a changed separator.
 */
package unnamed;

import android.content.Context;

import java.text.DecimalFormatSymbols;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

/**
 * The decimal separator row's listener; the fields are the fragment, a context and the tax rate
 * setting, whose row shows the rate with the new separator.
 */
public final class SettingsChangeListener implements Preference.OnPreferenceChangeListener {

   public final Object fragment;
   public final Object context;
   public final Object config;

   public SettingsChangeListener(Object fragment, Object context, Object config) {
      this.fragment = fragment;
      this.context = context;
      this.config = config;
   }

   @Override
   public boolean onPreferenceChange(Preference preference, Object newValue) {
      SettingsActivity.SettingsPreferenceFragment settingsFragment = (SettingsActivity.SettingsPreferenceFragment) fragment;
      Context appContext = (Context) context;
      TaxSettings taxRateProvider = (TaxSettings) config;
      DecimalSeparatorSetting settingsStore = settingsFragment.decimalSeparatorSetting;
      ListPreference listPreference = (ListPreference) preference;
      String value = (String) newValue;
      // newValue must be a decimal integer string; anything else makes parseInt throw
      // NumberFormatException.
      int index = Integer.parseInt(value);
      // The parsed number indexes the array from EnumUtils.ordinals(2), and the separator is
      // stored before the row is updated.
      int separator = EnumUtils.ordinals(2)[index];
      settingsStore.setValue(separator);
      // selected is the position of value among "0" and "1"; any other string gives -1, and the
      // row's summary and value are then left unchanged.
      int selected = PreferenceUtils.indexOf(value, new String[]{String.valueOf(0), String.valueOf(1)});
      if (selected != -1) {
         listPreference.setSummary(PreferenceUtils.getDecimalSeparatorEntries(appContext)[selected]);
         listPreference.setValueIndex(selected);
      }
      String separatorName = StringBuilders.decimalSeparatorName(separator);
      KeyValue[] params = {new KeyValue<>("DecimalSeparator", separatorName)};
      Analytics.sendEvent(new AnalyticsEvent("SettingsChangeDecimalSeparator", params));
      // The shared number format takes the new separator; its symbols are a copy, so they are
      // set back.
      LocalizedNumberFormat numberFormat = (LocalizedNumberFormat) NumberFormats.current();
      DecimalFormatSymbols symbols = numberFormat.decimalFormat.getDecimalFormatSymbols();
      symbols.setDecimalSeparator(DecimalSeparators.toChar(separator));
      numberFormat.initFormats(symbols);
      // findPreference returns null when there is no TaxRateSetting row, and the rebind is skipped
      // in that case.
      Preference taxRatePreference = settingsFragment.findPreference("TaxRateSetting");
      if (taxRatePreference != null) {
         PreferenceUtils.bindTaxRate((EditTextPreference) taxRatePreference, taxRateProvider.getTaxRate());
      }
      // getActivity is null while the fragment is not attached, so the flag is set only when an
      // activity exists.
      SettingsActivity activity = (SettingsActivity) settingsFragment.getActivity();
      if (activity != null) {
         activity.decimalSeparatorChanged = true;
      }
      // Returning true tells the preference to keep the new value.
      return true;
   }
}
