/*
 * Gives, as an integer, how many of one billing period fit into another, both for billing period
 * values and for subscription products.
 */
package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionMonths;

public final class SubscriptionPeriods {
    /**
     * A weekly divisor uses fixed counts by the first period's ordinal: 1, 4, 13, 26 or 52. Any
     * other divisor divides the weeks fields using integer division, which truncates a ratio that
     * is not whole.
     */
    public static final int periodRatio(BillingPeriod billingPeriod, BillingPeriod billingPeriod2) {
        switch (billingPeriod2) {
            case WEEKLY:
                int ordinal = billingPeriod.ordinal();
                if (ordinal == 0) {
                    return 1;
                }
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        return 13;
                    }
                    if (ordinal == 3) {
                        return 26;
                    }
                    if (ordinal == 4) {
                        return 52;
                    }
                    // Only ordinals 0 to 4 are handled here.
                    ErrorHandler.unreachable();
                    return 0;
                }
                return 4;
            default:
                return billingPeriod.weeks / billingPeriod2.weeks;
        }
    }

    /**
     * A weekly divisor uses fixed week counts, from 1 for weekly up to 52 for annual. Any other
     * divisor divides month counts using integer division, so a ratio that is not whole is
     * truncated.
     */
    public static final int subscriptionRatio(Product.Subscription subscription, Product.Subscription subscription2) {
        if (subscription2 instanceof Product.Subscription.Weekly) {
            if (subscription instanceof Product.Subscription.Weekly) {
                return 1;
            }
            if (subscription instanceof Product.Subscription.Monthly) {
                return 4;
            }
            if (subscription instanceof Product.Subscription.Trimonthly) {
                return 13;
            }
            if (subscription instanceof Product.Subscription.Semiannual) {
                return 26;
            }
            if (subscription instanceof Product.Subscription.Annual) {
                return 52;
            }
            ErrorHandler.unreachable();
            return 0;
        }
        return SubscriptionMonths.toMonths(subscription) / SubscriptionMonths.toMonths(subscription2);
    }
}
