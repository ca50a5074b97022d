package unnamed;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.crosspromotion.CrossPromoApp;

/**
 * The free app's store as the purchase manager reaches it. The store is there once the manager is
 * set up; buyers of the upgrade are sent to the paid Fraction Calculator. The app runs as the free version, and pro
 * mode unlocks once the user owns any of the app's products or subscriptions.
 */
public final class StoreStatsSource implements StatsSource {

    @Override
    public boolean isAvailable() {
        return PurchaseManager.instance != null;
    }

    @Override
    public String getStoreId() {
        return CrossPromoApp.FRACTION.paidPackageName;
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
