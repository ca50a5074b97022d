/*
 * Immutable display state for one plan: price strings and display flags, compared by value. equals
 * and hashCode cover the same twelve fields, so two models built from equal inputs compare equal
 * and hash alike. period and price must be non-null, while originalPrice, paymentInterval,
 * installmentPrice and installmentPaymentInterval may be null. toString lists every field in
 * constructor order.
 */
package unnamed;

public final class PlanUiModel {

    public final boolean loading;

    public final String period;

    public final String price;

    /**
     * May be null, as may the three interval and installment strings below; equals treats two
     * nulls as equal, and hashCode counts null as 0.
     */
    public final String originalPrice;

    public final String paymentInterval;

    public final String installmentPrice;

    public final String installmentPaymentInterval;

    public final boolean oneTimePayment;

    public final boolean priceSizeFix;

    public final boolean showForeverPrice;

    public final boolean showInstallmentPrice;

    public final boolean oneTimeSubscriptionDiscount;

    public PlanUiModel(boolean p_loading,
            String p_period,
            String p_price,
            String p_originalPrice,
            String p_paymentInterval,
            String p_installmentPrice,
            String p_installmentPaymentInterval,
            boolean p_oneTimePayment,
            boolean p_priceSizeFix,
            boolean p_showForeverPrice,
            boolean p_showInstallmentPrice,
            boolean p_oneTimeSubscriptionDiscount) {
        // getClass throws NullPointerException for a null period or price before any field is
        // assigned, so a model with either missing is never built.
        p_period.getClass();
        p_price.getClass();
        period = p_period;
        price = p_price;
        originalPrice = p_originalPrice;
        paymentInterval = p_paymentInterval;
        installmentPrice = p_installmentPrice;
        installmentPaymentInterval = p_installmentPaymentInterval;
        loading = p_loading;
        oneTimePayment = p_oneTimePayment;
        priceSizeFix = p_priceSizeFix;
        showForeverPrice = p_showForeverPrice;
        showInstallmentPrice = p_showInstallmentPrice;
        oneTimeSubscriptionDiscount = p_oneTimeSubscriptionDiscount;
    }

    @Override
    public final boolean equals(Object p_object) {
        // The same reference returns true at once without comparing fields.
        if (this != p_object) {
            if (!(p_object instanceof PlanUiModel)) {
                return false;
            } else {
                PlanUiModel ex = (PlanUiModel) p_object;
                // The booleans are compared with ==, and period and price with equals, since they
                // are never null. period is compared with ex.period whatever loading holds. The
                // nullable strings go through Equality.areEqual.
                return loading == ex.loading
                        && period.equals(loading
                        ? ex.period
                        : ex.period)
                        && price.equals(ex.price)
                        && Equality.areEqual(originalPrice, ex.originalPrice)
                        && Equality.areEqual(paymentInterval, ex.paymentInterval)
                        && Equality.areEqual(installmentPrice, ex.installmentPrice)
                        && Equality.areEqual(installmentPaymentInterval, ex.installmentPaymentInterval)
                        && oneTimePayment == ex.oneTimePayment
                        && priceSizeFix == ex.priceSizeFix
                        && showForeverPrice == ex.showForeverPrice
                        && showInstallmentPrice == ex.showInstallmentPrice
                        && oneTimeSubscriptionDiscount == ex.oneTimeSubscriptionDiscount;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, multiplying the running
        // value by 31 between fields.
        int h = BooleanHash.hash(loading);
        int i = h * 31;
        // h and i take turns as the running value and the latest field hash; each step feeds the
        // next.
        h = MiscUtils2.combineHash(i, 31, period);
        i = MiscUtils2.combineHash(h, 31, price);
        String value = originalPrice;
        // A null string adds 0. For example, a running value of 7 with originalPrice null gives h
        // = (7 + 0) * 31 = 217.
        if (value != null) {
            h = value.hashCode();
        } else {
            h = 0;
        }
        h = (i + h) * 31;
        value = paymentInterval;
        if (value != null) {
            i = value.hashCode();
        } else {
            i = 0;
        }
        h = (h + i) * 31;
        value = installmentPrice;
        if (value != null) {
            i = value.hashCode();
        } else {
            i = 0;
        }
        h = (h + i) * 31;
        value = installmentPaymentInterval;
        if (value != null) {
            i = value.hashCode();
        } else {
            i = 0;
        }

        // The five booleans are added last, each after a multiply by 31, and the final term is
        // added with no closing multiply.
        h = (((((h + i) * 31 + BooleanHash.hash(oneTimePayment)) * 31 + BooleanHash.hash(priceSizeFix))
                * 31 + BooleanHash.hash(showForeverPrice)) * 31 + BooleanHash.hash(showInstallmentPrice)) * 31
                + BooleanHash.hash(oneTimeSubscriptionDiscount);
        return h;
    }

    @Override
    public final String toString() {
        // Null strings print as null. The output reads PlanUiModel(loading=false, period=…, …,
        // oneTimeSubscriptionDiscount=false).
        StringBuilder builder = new StringBuilder("PlanUiModel(loading=");
        builder.append(loading);
        builder.append(", period=");
        builder.append(period);
        builder.append(", price=");
        builder.append(price);
        builder.append(", originalPrice=");
        builder.append(originalPrice);
        builder.append(", paymentInterval=");
        builder.append(paymentInterval);
        builder.append(", installmentPrice=");
        builder.append(installmentPrice);
        builder.append(", installmentPaymentInterval=");
        builder.append(installmentPaymentInterval);
        builder.append(", oneTimePayment=");
        builder.append(oneTimePayment);
        builder.append(", priceSizeFix=");
        builder.append(priceSizeFix);
        builder.append(", showForeverPrice=");
        builder.append(showForeverPrice);
        builder.append(", showInstallmentPrice=");
        builder.append(showInstallmentPrice);
        builder.append(", oneTimeSubscriptionDiscount=");
        builder.append(oneTimeSubscriptionDiscount);
        builder.append(")");
        return builder.toString();
    }
}
