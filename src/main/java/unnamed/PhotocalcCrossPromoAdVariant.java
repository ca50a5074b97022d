package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.advertising.crosspromo.variant.CrossPromoAdVariant;
import com.zenrolio.foundation.android.BaseApplication;

/**
 * Cross-promotion banner variant that stores a marker when clicked and logs analytics events for
 * both display and click.
 */
public final class PhotocalcCrossPromoAdVariant extends CrossPromoAdVariant {
   public PhotocalcCrossPromoAdVariant(Activity activity, Context context, boolean flag) {
      super(activity, context, flag);
   }

   @Override
   public final ThemedView createCrossPromoView(ViewGroup group, View.OnClickListener listener) {
      return new BannerViewHolder(context, group, listener);
   }

   /**
    * The application instance must be a CalculatorApplicationDelegateBase, or the cast throws
    * before anything is logged. The promotion opens before the click event is logged.
    */
   @Override
   public final void onClick() {
      ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(StorageAccessor.class).launchPromo(activity, "photocalcBanner");
      AnalyticsEvent event = new AnalyticsEvent("PhotocalcBannerClick");
      // Use the configured analytics instance, else lazily create the default one
      Analytics analytics = Analytics.instance;
      if (analytics == null) {
         analytics = Analytics.defaultInstance;
         if (analytics == null) {
            DefaultAnalytics created = new DefaultAnalytics();
            analytics = created;
            // The created default is kept in fallback, so later calls reuse it while current stays
            // null.
            Analytics.defaultInstance = created;
         }
      }
      analytics.logEvent(event);
   }

   @Override
   public final void onShow() {
      AnalyticsEvent event = new AnalyticsEvent("PhotocalcBannerDisplay");
      // Use the configured analytics instance, else lazily create the default one
      Analytics analytics = Analytics.instance;
      if (analytics == null) {
         analytics = Analytics.defaultInstance;
         if (analytics == null) {
            DefaultAnalytics created = new DefaultAnalytics();
            analytics = created;
            Analytics.defaultInstance = created;
         }
      }
      analytics.logEvent(event);
   }
}
