/*
 * Maps each of the five subscription kinds to a whole-month count; these counts times 28 days give
 * the lengths in SubscriptionDurations for every kind but weekly.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import unnamed.ErrorHandler;

public final class SubscriptionMonths {
    // Number of whole months in a subscription period; weekly has none.
    public static final int toMonths(Product.Subscription subscription) {
        if (subscription instanceof Product.Subscription.Weekly) {
            return 0;
        }
        if (subscription instanceof Product.Subscription.Monthly) {
            return 1;
        }
        if (subscription instanceof Product.Subscription.Trimonthly) {
            return 3;
        }
        if (subscription instanceof Product.Subscription.Semiannual) {
            return 6;
        }
        if (subscription instanceof Product.Subscription.Annual) {
            return 12;
        }
        // Reached for null or any other kind; the 0 after it is returned only if this call comes
        // back.
        ErrorHandler.fail();
        return 0;
    }
}
