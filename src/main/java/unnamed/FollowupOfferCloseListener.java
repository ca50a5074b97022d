/*
 * Click handler for closing a follow-up offer screen: it dismisses the host, delivers a result
 * intent with followup_offer_closed set to true, and logs a FollowUpOfferClose analytics event.
 * The event carries the config's placement and a feature of discount or trial, chosen from the
 * offer's subtype.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;

public final class FollowupOfferCloseListener implements View.OnClickListener {
   public final OfferScreenHost host;
   public final SubscriptionConfig config;
   public final FollowupOffer offer;

   public FollowupOfferCloseListener(OfferScreenHost host, SubscriptionConfig config, FollowupOffer offer) {
      this.host = host;
      this.config = config;
      this.offer = offer;
   }

   @Override
   public final void onClick(View view) {
      FollowupOfferViewProvider.Companion companion = FollowupOfferViewProvider.Companion;
      OfferScreenHost host = this.host;
      // Dismissal and the result intent come first, so they happen whatever the offer type turns
      // out to be.
      host.dismiss();
      Intent intent = new Intent();
      intent.putExtra("followup_offer_closed", true);
      host.deliverResult(intent);
      String placement = this.config.placement;
      EventParam placementParam = EventParams.create(EventParam.Companion, "placement", placement, null);
      FollowupOffer offer = this.offer;
      String feature;
      if(offer instanceof FollowupOffer.Discount) {
         feature = "discount";
      } else {
         // An offer of any other subtype goes to unexpectedBranch and returns, so no event is
         // logged for it.
         if(!(offer instanceof FollowupOffer.ExtendedTrial)) {
            ErrorHandler.unexpectedBranch();
            return;
         }
         feature = "trial";
      }
      EventParam[] params = {placementParam, new EventParam<>("feature", feature, null)};
      AnalyticsEvent event = new AnalyticsEvent("FollowUpOfferClose", params);
      // Use the configured logger, else a lazily created default one
      AnalyticsLogger logger = AnalyticsLogger.Holder.instance;
      if(logger == null) {
         logger = AnalyticsLogger.Holder.fallback;
         if(logger == null) {
            DefaultAnalyticsLogger defaultLogger = new DefaultAnalyticsLogger();
            logger = defaultLogger;
            // The default logger is stored, so later clicks reuse it instead of making a new one.
            AnalyticsLogger.Holder.fallback = defaultLogger;
         }
      }
      logger.logEvent(event);
   }
}
