/*
 * Maps each of the five subscription kinds to a fixed length in milliseconds.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import unnamed.ErrorHandler;

public final class SubscriptionDurations {
    // Period length in milliseconds, counting a month as 28 days.
    public static final long toMillis(Product.Subscription subscription) {
        if (subscription instanceof Product.Subscription.Weekly) {
            // 7 days × 86,400,000 ms per day; the longer periods are multiples of the 28-day
            // month, so annual is 12 × 28 = 336 days.
            return 604800000L;
        }
        if (subscription instanceof Product.Subscription.Monthly) {
            return 2419200000L;
        }
        if (subscription instanceof Product.Subscription.Trimonthly) {
            return 7257600000L;
        }
        if (subscription instanceof Product.Subscription.Semiannual) {
            return 14515200000L;
        }
        if (subscription instanceof Product.Subscription.Annual) {
            return 29030400000L;
        }
        // Reached only when the argument is none of the five kinds, null included, since
        // instanceof is false for null.
        ErrorHandler.noWhenBranchMatched();
        return 0L;
    }
}
