package unnamed;

import androidx.preference.Preference;

/**
 * A click on the grand total row; first is the settings fragment, second the pro-offer launcher.
 */
public final class CompositeListener2 implements Preference.OnPreferenceClickListener {
    public final Object first;
    public final Object second;

    public CompositeListener2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsPreferenceFragment settingsPreferenceFragment = (SettingsActivity.SettingsPreferenceFragment) this.first;
        StorageAccessor storageAccessor = (StorageAccessor) this.second;
        // While the purchase integration is active, the click is logged, handed to the change
        // listener and reported as unhandled; otherwise the pro offer is opened.
        if (settingsPreferenceFragment.inAppPurchaseIntegration.isActive()) {
            KeyValue[] params = {new KeyValue<>("placement", "setting")};
            Analytics.sendEvent(new AnalyticsEvent("GTIndicatorDialogOpen", params));
            settingsPreferenceFragment.preferenceChangeListener.onPreferenceClick(preference);
            return false;
        }
        storageAccessor.launchSubscription(settingsPreferenceFragment.requireActivity(), "proSetting");
        return true;
    }
}
