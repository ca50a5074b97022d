/*
 * Checks the text typed into the tax-rate dialog and, if it parses as a DecimalNumber, stores it
 * through TaxSettings. It then updates the preference's shown value, sends an analytics event and
 * flags the settings activity. Returning false for text that does not parse leaves the
 * preference's own value unchanged.
 */
package unnamed;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

/**
 * Stores the tax rate typed into the tax-rate dialog; text that is no number is refused.
 */
public final class TaxRateListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsPreferenceFragment fragment;
    public final TaxSettings taxSettings;

    public TaxRateListener(SettingsActivity.SettingsPreferenceFragment fragment, TaxSettings taxSettings) {
        this.fragment = fragment;
        this.taxSettings = taxSettings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        DecimalNumber taxRate;
        try {
            // Surrounding spaces are trimmed first, so " 7.5 " is accepted; a
            // NumberFormatException ends the change before anything is stored.
            taxRate = new DecimalNumber(((String) newValue).trim());
        } catch (NumberFormatException e) {
            return false;
        }
        taxSettings.setTaxRate(taxRate);
        PreferenceUtils.bindTaxRate((EditTextPreference) preference, taxRate);
        Analytics.sendEvent(new AnalyticsEvent("SettingsChangeTaxRate", new KeyValue[]{new KeyValue<>("TaxRate", taxRate.value.toPlainString())}));
        // getActivity() is null while the fragment is detached; then only the flag is skipped, and
        // the rate is already saved.
        SettingsActivity activity = (SettingsActivity) fragment.getActivity();
        if (activity != null) {
            activity.taxRateChanged = true;
        }
        return true;
    }
}
