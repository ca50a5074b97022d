package unnamed;

import androidx.preference.Preference;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * One object serves several interfaces. Target must be the type the invoked method casts it to, or
 * that method throws ClassCastException.
 */
public final class PreferenceChangeHandler implements AsyncTransform, CrossPromoDrawerPlusAppListView.c, Preference.OnPreferenceChangeListener {
    public final Object target;

    public PreferenceChangeHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        CapturePipeline.ScreenFlashTask task = (CapturePipeline.ScreenFlashTask) this.target;
        Void unused = (Void) obj;
        // The future completes with null whether or not the torch is enabled. Any exception fails
        // the future instead of propagating.
        FutureAdapter.ResultCompleter completer = new FutureAdapter.ResultCompleter<>();
        FutureAdapter.AdapterFuture future = new FutureAdapter.AdapterFuture<>(completer);
        completer.future = future;
        completer.tag = EnableTorchTag.class;
        try {
            if (!task.torchPolicy.shouldEnableTorch()) {
                completer.set(null);
            } else {
                Logger3.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch");
                task.cameraControl.enableTorchInternal(true);
                completer.set(null);
            }
            completer.tag = "EnableTorchInternal";
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        SettingsActivity.SettingsPreferenceFragment fragment = (SettingsActivity.SettingsPreferenceFragment) this.target;
        boolean z;
        // A purchase is offered only when buying is both possible now and available.
        if (fragment.screenOnSetting.canPurchaseNow() && fragment.screenOnSetting.isBuyAvailable()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            boolean ready = fragment.screenOnSetting.billing.client.isReady();
            AbstractRatingFeedback feedback = fragment.screenOnSetting;
            // With a ready billing client the in-app purchase screen opens; otherwise the external
            // buy site is used.
            if (ready) {
                PurchaseConfig purchaseConfig = feedback.createPurchaseConfig("MEMORY_BUTTONS_PLACEMENT");
                // A null config means no purchase screen is shown.
                if (purchaseConfig != null) {
                    PurchaseActivity.start(fragment.requireActivity(), purchaseConfig);
                }
            } else {
                feedback.openBuyNowSite();
            }
        } else {
            boolean current = fragment.memoryButtonsSetting.isEnabled();
            Boolean newValue = (Boolean) value;
            // Toggling and logging happen only when the requested value differs from the current
            // one.
            if (current != newValue.booleanValue()) {
                fragment.memoryButtonsSetting.toggle();
                AppServices.getInstance().getEventLogger().logEvent(EventFactory.create("SettingsChangeMemoryButtons", newValue));
            }
            SettingsActivity settingsActivity = (SettingsActivity) fragment.getActivity();
            // The flag is set even when the value did not change, as long as the activity is still
            // attached.
            if (settingsActivity != null) {
                settingsActivity.memoryButtonsChanged = true;
            }
        }
        // Returns false while a purchase is offered, so the preference rejects the change.
        return !z;
    }
}
