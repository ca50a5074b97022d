/*
 * Formats prices for subscription offerings: a discounted price for a fixed-percent discount, a
 * comparison price that shows savings, and a savings percentage. Each lookup takes the first
 * offering whose product equals the one given. When none matches, it calls Errors.noSuchElement
 * and then returns null. Ratios between billing periods come from
 * SubscriptionPeriods.subscriptionRatio.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionViewModel;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.Iterator;
import java.util.List;

public final class OfferPriceUtils {
    public static final String formatFixedDiscount(List<SubscriptionViewModel.ProductOffering> list, Promotion.Discount.Fixed fixed, Product product) {
        Object obj;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SubscriptionViewModel.ProductOffering) obj).product.equals(product)) {
                break;
            }
        }
        if (obj != null) {
            SubscriptionViewModel.ProductOffering productOffering = (SubscriptionViewModel.ProductOffering) obj;
            Integer i = fixed.percent;
            // A full discount has no price to show
            if (i == 100) {
                i = null;
            }
            if (i != null) {
                // The percent, currency and price in micros go to the formatter together.
                return MiscUtilsKt.formatDiscountedPrice(i.intValue(), productOffering.currencyCode, productOffering.priceMicros);
            }
            return null;
        }
        Errors.noSuchElement("Collection contains no element matching the predicate.");
        return null;
    }

    /**
     * Finds the offering for product and the offering for subscription, then prices the
     * subscription offering as if it were billed over product's period.
     */
    public static final String formatSubscriptionSavings(List list, Product product, Product.Subscription subscription) {
        Object obj;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SubscriptionViewModel.ProductOffering) obj).product.equals(product)) {
                break;
            }
        }
        if (obj != null) {
            SubscriptionViewModel.ProductOffering productOffering = (SubscriptionViewModel.ProductOffering) obj;
            Iterator it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it2.next();
                if (((SubscriptionViewModel.ProductOffering) obj).product.equals(subscription)) {
                    break;
                }
            }
            if (obj != null) {
                SubscriptionViewModel.ProductOffering productOffering2 = (SubscriptionViewModel.ProductOffering) obj;
                long priceMicros = productOffering2.priceMicros;
                // For example, an annual product compared with a weekly offering priced at 990,000
                // micros gives ratio 52 and 51,480,000 micros. The first offering's product must
                // be a Subscription, or the cast fails.
                double d = (double) SubscriptionPeriods.subscriptionRatio((Product.Subscription) productOffering.product, (Product.Subscription) productOffering2.product) * priceMicros;
                // Dividing by one million turns micros into currency units, for example 51.48.
                return MiscUtilsKt.formatLocalizedPrice(d / 1000000.0d, priceMicros, productOffering2.currencyCode);
            }
            Errors.noSuchElement("Collection contains no element matching the predicate.");
            return null;
        }
        Errors.noSuchElement("Collection contains no element matching the predicate.");
        return null;
    }

    /**
     * Gives the percent saved by the second offering against the first offering's price scaled to
     * the second's period. For example, weekly at 1,000,000 micros against annual at 39,000,000
     * gives ratio 52, then 1 − 39/52 = 0.25, so 25.
     */
    public static final int savingsPercent(SubscriptionViewModel.ProductOffering productOffering, SubscriptionViewModel.ProductOffering productOffering2) {
        float price = productOffering.priceMicros;
        float price2 = productOffering2.priceMicros;
        Product.Subscription subscription = (Product.Subscription) productOffering.product;
        return MathUtils.roundToInt((1.0f - (price2 / (price * SubscriptionPeriods.subscriptionRatio((Product.Subscription) productOffering2.product, subscription)))) * 100.0f);
    }
}
