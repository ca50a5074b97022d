/*
 * Answers promo and banner questions and opens promo screens. On each call it looks up
 * DiscountService or StorageAccessor in the application's service registry. The interstitial path
 * prefers a direct purchase flow when the billing client is ready, and otherwise falls back to the
 * discount service's offer.
 */
package unnamed;

import android.app.Activity;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;

public class DiscountPromoController implements UrlOpener {

    @Override
    public final boolean isPromoEnabled() {
        AppLogger logger = CalculatorApplicationDelegateBase.logger;
        DiscountService discountService = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).services.get(DiscountService.class);

        return discountService.isAvailable();
    }

    @Override
    public final boolean canShowBanner() {
        // This is true exactly when the discount service reports itself inactive, since it returns
        // isBannerHidden().
        return isBannerHidden();
    }

    @Override
    public final void showDiscountBanner(Activity activity, WindowRange windowRange) {
        // Every discount banner request opens the fixed "discountBanner" placement through
        // showCrossPromotion.
        String placementName = "discountBanner";
        showCrossPromotion(activity, placementName);
    }

    @Override
    public final void showInterstitial(Activity activity, String placementName) {

        PurchaseManager.companion.getClass();
        boolean billingReady = PurchaseManager.Companion.getInstance().billingClient.isReady();
        // When billing is ready, the purchase is launched with the default ad placement and a null
        // third argument; otherwise the discount offer is shown.
        if (billingReady) {
            PurchaseManager.Companion.getInstance().launchPurchase(activity, AdPlacement.DEFAULT, null);
        } else {
            AppLogger logger = CalculatorApplicationDelegateBase.logger;
            DiscountService discountService = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).services.get(DiscountService.class);
            discountService.showOffer();
        }

    }

    @Override
    public final void showCrossPromotion(Activity activity, String placementName) {
        AppLogger logger = CalculatorApplicationDelegateBase.logger;
        StorageAccessor storageAccessor = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).services.get(StorageAccessor.class);
        // A missing StorageAccessor makes this call do nothing rather than fail.
        if (storageAccessor != null) {
            storageAccessor.open(activity, placementName);
        }

    }

    @Override
    public final boolean isBannerHidden() {

        AppLogger logger = CalculatorApplicationDelegateBase.logger;
        DiscountService discountService = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).services.get(DiscountService.class);
        return !discountService.isActive();
    }
}
