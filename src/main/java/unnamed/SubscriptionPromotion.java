/*
 * Decides which subscription promotion to show. It returns NONE once the promotion has already
 * been displayed, or when the app reports a previous version. Otherwise the feature flag chooses
 * the path: Pro for users without a license, PhotoCalc for users without a subscription. Each NONE
 * branch except the first also calls markHandled().
 */
package unnamed;

import android.util.Log;

import java.util.Objects;

import com.zenrolio.foundation.android.BaseApplication;

public final class SubscriptionPromotion extends BasePromotion {
    public final ProModeSettings featureFlag;

    public SubscriptionPromotion(PreferenceStorage preferenceStorage, DiscountService discountService, ProModeSettings proModeSettings) {
        // Each argument is null-checked; the super arguments before the super call.
        super(Objects.requireNonNull(preferenceStorage), Objects.requireNonNull(discountService));
        proModeSettings.getClass();
        this.featureFlag = proModeSettings;
    }

    @Override
    public final PromotionProvider.Type getPromotionType() {
        // Once this flag is true, NONE is returned straight away, before any other check.
        if (preferences.getBoolean("subscription_promotion_displayed", false)) {
            Log.i("SubscriptionPromotion", "Not showing subscription promotion: already displayed");
            return PromotionProvider.Type.NONE;
        }

        // A non-null previous version from the startup controller means an existing install, which
        // is logged as an old user.
        if (BaseApplication.getInstance().startupController.getPreviousVersion() != null) {
            Log.i("SubscriptionPromotion", "Not showing subscription promotion: old user");
            markHandled();

            return PromotionProvider.Type.NONE;
        }

        boolean enabled = this.featureFlag.isEnabled();
        DiscountService discount = this.discountService;
        // With the flag on, only the license is checked. With it off, only the subscription is
        // checked.
        if (enabled) {
            if (discount.isLicensed()) {
                Log.v("SubscriptionPromotion", "Not showing subscription promotion: user already subscribed to Pro");
                markHandled();

                return PromotionProvider.Type.NONE;
            }

            return PromotionProvider.Type.PRO;
        }

        if (discount.hasSubscription()) {
            Log.v("SubscriptionPromotion", "Not showing subscription promotion: user already subscribed to PhotoCalc");
            markHandled();

            return PromotionProvider.Type.NONE;
        }

        return PromotionProvider.Type.PHOTOCALC;
    }
}
