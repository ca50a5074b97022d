package unnamed;

import com.zenrolio.foundation.android.BaseApplication;

/**
 * The free app's store as the purchase manager reaches it. The store is there once the manager is
 * set up; this app names no paid app to send buyers to. The app runs as the free version, and pro
 * mode unlocks once the user owns any of the app's products or subscriptions.
 */
public final class StoreStatsSource implements StatsSource {

    @Override
    public boolean isAvailable() {
        return PurchaseManager.instance != null;
    }

    @Override
    public String getStoreId() {
        return null;
    }

    @Override
    public String getPackageName() {
        return BaseApplication.getInstance().getPackageName();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isProModeAvailable() {
        return !PurchaseManager.Companion.getInstance().adsPolicy.shouldShowAds();
    }
}
