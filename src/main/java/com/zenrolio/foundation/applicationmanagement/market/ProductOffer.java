/*
 * Holds a product value and a pricing value in final fields set once by the constructor.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import unnamed.Analytics;
import unnamed.PreferenceStore2;

public class ProductOffer {
    public final PreferenceStore2 product;
    public final Analytics pricing;

    public ProductOffer(PreferenceStore2 product, Analytics pricing) {
        this.product = product;
        this.pricing = pricing;
    }
}
