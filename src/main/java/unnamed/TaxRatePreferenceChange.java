package unnamed;

import androidx.preference.Preference;

/**
 * A click on the tax-rate row: while the purchase integration is active the input dialog opens,
 * otherwise the pro offer.
 */
public final class TaxRatePreferenceChange implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsPreferenceFragment fragment;
    public final StorageAccessor launcher;

    public TaxRatePreferenceChange(SettingsActivity.SettingsPreferenceFragment fragment, StorageAccessor launcher) {
        this.fragment = fragment;
        this.launcher = launcher;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (fragment.inAppPurchaseIntegration.isActive()) {
            Analytics.sendEvent(new AnalyticsEvent("TaxRateDialogOpen", new KeyValue[]{new KeyValue<>("placement", "setting")}));
            fragment.preferenceChangeListener.onPreferenceClick(preference);
            return false;
        }
        launcher.launchSubscription(fragment.requireActivity(), "proSetting");
        return true;
    }
}
