package unnamed;

import android.content.Context;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.text.DecimalFormatSymbols;

/**
 * Serves two roles. As a preference listener, the fields are a fragment, a context and a tax rate
 * provider. As a Task continuation, they are a realtime config client and two tasks.
 */
public final class SettingsChangeListener implements Continuation, Preference.b {

   public final Object fragment;
   public final Object context;
   public final Object config;

   public SettingsChangeListener(Object first, Object second, Object third) {
      this.fragment = first;
      this.context = second;
      this.config = third;
   }

   @Override
   public boolean b(Preference preference, Object newValue) {
      SettingsActivity.SettingsPreferenceFragment settingsFragment = (SettingsActivity.SettingsPreferenceFragment) fragment;
      Context appContext = (Context) context;
      TaxRateProvider taxRateProvider = (TaxRateProvider) config;
      SettingsStore settingsStore = settingsFragment.settingsStore;
      ListPreference listPreference = (ListPreference) preference;
      String value = (String) newValue;
      // newValue must be an integer string, or parseInt throws; the number indexes
      // EnumUtils.ordinals(2).
      int index = Integer.parseInt(value);
      int separator = EnumUtils.ordinals(2)[index];
      settingsStore.setDecimalSeparator(separator);
      // Only "0" and "1" update the list summary and selection; other values leave the display
      // unchanged.
      int selected = PreferenceUtils.indexOf(value, new String[]{String.valueOf(0), String.valueOf(1)});
      if (selected != -1) {
         listPreference.x(PreferenceUtils.getDecimalSeparatorNames(appContext)[selected]);
         listPreference.E(selected);
      }
      EventLogger eventLogger = AppContainer.getInstance().getEventLogger();
      AnalyticsEvent emptyEvent = Events.EMPTY;
      String separatorName = DecimalSeparators.getName(separator);
      Param[] params = {new Param<>("DecimalSeparator", separatorName)};
      eventLogger.logEvent(new AnalyticsEvent("SettingsChangeDecimalSeparator", params));
      // The formatter must be a NumberFormatter. getDecimalFormatSymbols returns a copy, so the
      // changed symbols must be set back.
      FormatterBase formatter = FormatterBase.getInstance();
      char separatorChar = DecimalSeparators.getChar(separator);
      NumberFormatter numberFormatter = (NumberFormatter) formatter;
      DecimalFormatSymbols decimalFormatSymbols = numberFormatter.decimalFormat.getDecimalFormatSymbols();
      decimalFormatSymbols.setDecimalSeparator(separatorChar);
      numberFormatter.setDecimalFormatSymbols(decimalFormatSymbols);
      // Refreshes the tax rate summary after the separator change, when that preference exists.
      Preference taxRatePreference = settingsFragment.findPreference("TaxRateSetting");
      if (taxRatePreference != null) {
         PreferenceUtils.updateTaxRateSummary(taxRatePreference, taxRateProvider.getTaxRate());
      }
      // getActivity is null when the fragment is detached; the flag is then not set.
      SettingsActivity activity = (SettingsActivity) settingsFragment.getActivity();
      if (activity != null) {
         activity.settingsChanged = true;
      }
      return true;
   }

   @Override
   public Object then(Task task) {
      return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) fragment, (Task) context, (Task) config, task);
   }
}
