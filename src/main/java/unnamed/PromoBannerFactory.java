/*
 * Supplies promo banner views and banner configurations, and says whether cross-promo ads should
 * be postponed. Defaults.INSTANCE is the do-nothing choice: createView, after checking that
 * activity is not null, returns null. All three configuration getters return null, and postponing
 * returns false. Callers that use the defaults must therefore accept null results.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public interface PromoBannerFactory {

    ThemedView createView(Activity activity, Context context, ViewGroup parent, boolean attachToParent);

    CrossPromoBlackFridayBannerConfiguration getBlackFridayBannerConfiguration();

    SubscriptionBannerConfiguration getSubscriptionBannerConfiguration();

    UpgradeBannerConfiguration getUpgradeBannerConfiguration();

    boolean postponeCrossPromoAdShowing();

    final class Defaults {
        public static final PromoBannerFactory INSTANCE = new PromoBannerFactory() {
            @Override
            public final ThemedView createView(Activity activity, Context context, ViewGroup viewGroup, boolean attachToParent) {
                // getClass() throws NullPointerException on a null activity, even though the
                // result does not depend on it.
                activity.getClass();
                return null;
            }

            @Override
            public final CrossPromoBlackFridayBannerConfiguration getBlackFridayBannerConfiguration() {
                return null;
            }

            @Override
            public final SubscriptionBannerConfiguration getSubscriptionBannerConfiguration() {
                return null;
            }

            @Override
            public final UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
                return null;
            }

            @Override
            public final boolean postponeCrossPromoAdShowing() {
                return false;
            }
        };
    }
}
