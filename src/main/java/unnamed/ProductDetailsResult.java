/*
 * Pairs a billing result with an optional list of product details and provides value-style
 * equality, hashing and toString.
 */
package unnamed;

import java.util.List;

public final class ProductDetailsResult {
    public final com.android.billingclient.api.BillingResult billingResult;
    public final List<ProductDetailsItem> skuDetailsList;

    public ProductDetailsResult(com.android.billingclient.api.BillingResult billingResult, List<ProductDetailsItem> skuDetailsList) {
        // The getClass call throws NullPointerException on a null billing result, so the field is
        // never null.
        billingResult.getClass();
        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }

    public final com.android.billingclient.api.BillingResult getBillingResult() {
        return this.billingResult;
    }

    public final List<ProductDetailsItem> getSkuDetailsList() {
        return this.skuDetailsList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductDetailsResult) {
                ProductDetailsResult result = (ProductDetailsResult)other;
                // Billing results are compared by reference, so two distinct but equivalent
                // objects make the results unequal.
                if (this.billingResult != result.billingResult) {
                    return false;
                }

                // The list may be null, and Equality.areEqual handles that case.
                if (!Equality.areEqual(this.skuDetailsList, result.skuDetailsList)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the billing result times 31 plus the list hash, with a null list adding 0.
        int result = this.billingResult.hashCode() * 31;
        List<ProductDetailsItem> skuDetailsList = this.skuDetailsList;
        return result + (skuDetailsList == null ? 0 : skuDetailsList.hashCode());
    }

    @Override
    public final String toString() {
        return "ProductDetailsResult(billingResult=" + this.billingResult + ", skuDetailsList=" + this.skuDetailsList + ')';
    }
}
