package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * The subscription offer the main screen puts off until its start-up dialogs: it is pending while
 * the store sells a subscription the user does not hold and the user owns none of the app's products
 * (an upgrade owner is a paying user too), and showing it opens the subscription screen; the
 * start-up dialogs go on when the main screen resumes after it.
 */
public class SubscriptionPrompt implements SubscriptionHooks, SubscriptionPrompter {
    public final Activity activity;
    public final StorageAccessor screens;

    public SubscriptionPrompt(Activity activity, StorageAccessor screens) {
        this.activity = activity;
        this.screens = screens;
    }

    @Override
    public boolean isDeferred() {
        return PurchaseManager.Companion.getInstance().purchaseListener.isAvailable() && PurchaseManager.Companion.getInstance().adsPolicy.shouldShowAds();
    }

    @Override
    public void show(Function1 callback) {
        screens.launchSubscription(activity, "deferred");
    }
}
