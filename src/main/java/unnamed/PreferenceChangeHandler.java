/*
 * Applies the memory-buttons switch change or redirects to buying pro, using the settings
 * fragment's in-app purchase integration; the returned boolean tells the preference whether to
 * store the new value.
 */
package unnamed;

import androidx.preference.Preference;

import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;

/**
 * The memory-buttons row's listener; target is the settings fragment.
 */
public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
    public final Object target;

    public PreferenceChangeHandler(Object target) {
        this.target = target;
    }

    /**
     * While pro can be bought, the switch offers the purchase instead and keeps its state;
     * otherwise it switches the memory buttons.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        SettingsActivity.SettingsPreferenceFragment fragment = (SettingsActivity.SettingsPreferenceFragment) this.target;
        boolean z;
        // The purchase path is taken only when a purchase is possible now and a buy option is
        // available.
        if (fragment.inAppPurchaseIntegration.canPurchaseNow() && fragment.inAppPurchaseIntegration.isBuyAvailable()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            boolean ready = fragment.inAppPurchaseIntegration.billing.billingClient.isReady();
            AbstractRatingFeedback feedback = fragment.inAppPurchaseIntegration;
            // With a ready billing client, PurchaseActivity opens with the
            // MEMORY_BUTTONS_PLACEMENT config, or nothing happens if no config is created;
            // otherwise the buy-now site opens instead.
            if (ready) {
                PurchaseConfig purchaseConfig = feedback.createPurchaseConfig("MEMORY_BUTTONS_PLACEMENT");
                if (purchaseConfig != null) {
                    PurchaseActivity.start(fragment.requireActivity(), purchaseConfig);
                }
            } else {
                feedback.openBuyNowSite();
            }
        } else {
            boolean current = fragment.memoryButtonsSetting.isEnabled();
            Boolean newValue = (Boolean) value;
            // persist and the analytics event happen only when the value actually differs from the
            // current setting.
            if (current != newValue.booleanValue()) {
                fragment.memoryButtonsSetting.persist();
                Analytics.sendEvent(AnalyticsEvents.createEvent("SettingsChangeMemoryButtons", newValue));
            }
            // The changed flag is set even when the value is unchanged; getActivity may return
            // null once the fragment is detached.
            SettingsActivity settingsActivity = (SettingsActivity) fragment.getActivity();
            if (settingsActivity != null) {
                settingsActivity.memoryButtonsChanged = true;
            }
        }
        // Returns false on the purchase path, so the preference rejects the change.
        return !z;
    }
}
