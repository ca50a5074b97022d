/*
 * Fills an analytics event builder with subscription parameters captured at construction. invoke
 * receives the builder and adds product, placement, time range, type, promo label, plan type,
 * content type, an optional toggle state, feature and an optional result, in that order. It
 * returns Unit.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType;

public final class AnalyticsEventParams implements Function1
{
    public final String feature;
    public final String placement;
    public final String productId;
    public final String result;
    public final Promotion promotion;
    public final SubscriptionType subscriptionType;
    public final String timeRange;
    public final boolean toggleOn;
    public final String type;

    public AnalyticsEventParams(final String productId, final String placement, final String timeRange, final String type, final Promotion promotion, final SubscriptionType subscriptionType, final boolean toggleOn, final String feature, final String result) {
        this.productId = productId;
        this.placement = placement;
        this.timeRange = timeRange;
        this.type = type;
        this.promotion = promotion;
        this.subscriptionType = subscriptionType;
        this.toggleOn = toggleOn;
        this.feature = feature;
        this.result = result;
    }

    @Override
    public final Object invoke(final Object o) {
        final AnalyticsEventBuilder analyticsEventBuilder = (AnalyticsEventBuilder)o;
        analyticsEventBuilder.add(analyticsEventBuilder.createParam("product", this.productId));
        analyticsEventBuilder.add(analyticsEventBuilder.createParam("placement", this.placement));
        analyticsEventBuilder.add(analyticsEventBuilder.createParam("timeRange", this.timeRange));
        analyticsEventBuilder.add(analyticsEventBuilder.createParam("type", this.type));
        // The promotion is turned into a label by SubscriptionAnalytics, not sent as an object.
        analyticsEventBuilder.add(analyticsEventBuilder.createParam("promoLabel", SubscriptionAnalytics.getPromoLabel(this.promotion)));
        final SubscriptionType subscriptionType = this.subscriptionType;
        // Plan type and content type both come from the one subscription type read above.
        analyticsEventBuilder.add(analyticsEventBuilder.createParam("planType", SubscriptionAnalytics.getPlanType(subscriptionType)));
        analyticsEventBuilder.add(analyticsEventBuilder.createParam("contentType", SubscriptionAnalytics.getContentType(subscriptionType)));
        // The toggle key is added only when SubscriptionAnalytics reports "true" for this
        // subscription type; otherwise toggleOn is ignored. For example, toggleOn true with a
        // value of "true" adds toggle "on", and with any other value adds no toggle key.
        if (SubscriptionAnalytics.getToggleValue(subscriptionType).equals("true")) {
            analyticsEventBuilder.add(analyticsEventBuilder.createParam("toggle", this.toggleOn ? "on" : "off"));
        }
        analyticsEventBuilder.add(analyticsEventBuilder.createParam("feature", this.feature));
        // result goes in through put rather than createParam, and only when non-null, so events
        // without a result carry no result key at all.
        if (this.result != null) {
            analyticsEventBuilder.put("result", this.result);
        }
        return Unit.INSTANCE;
    }
}
