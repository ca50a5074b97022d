/*
 * Pairs one product with three display strings (a price, a formatted period and a raw period) as
 * an immutable parcelable value. The Creator and writeToParcel agree on one order: the product
 * first, then price, periodFormatted and period. That order matches the constructor's parameter
 * order, not the order in which the fields are declared. Kotlin's Intrinsics helpers supply the
 * null checks and the null-tolerant equality.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

import com.zenrolio.foundation.applicationmanagement.market.Product;

public final class ProductOffering implements Parcelable {

    public static final Parcelable.Creator<ProductOffering> CREATOR = new Creator();
    public final Product product;
    public final String period;
    public final String periodFormatted;
    public final String price;

    public static final class Creator implements Parcelable.Creator<ProductOffering> {
        @Override
        public final ProductOffering createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The three readString calls feed the constructor's price, periodFormatted and period
            // parameters in that order. All three are Strings, so swapping any of them here or in
            // writeToParcel would mix up the values without any error. A null string in the parcel
            // fails the constructor's null check.
            return new ProductOffering((Product) parcel.readParcelable(ProductOffering.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final ProductOffering[] newArray(int size) {
            return new ProductOffering[size];
        }
    }

    /**
     * Every argument must be non-null. Intrinsics.checkNotNullParameter throws before any field is
     * set, while empty strings pass.
     */
    public ProductOffering(Product product, String price, String periodFormatted, String period) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(periodFormatted, "periodFormatted");
        Intrinsics.checkNotNullParameter(period, "period");
        this.product = product;
        this.price = price;
        this.periodFormatted = periodFormatted;
        this.period = period;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductOffering)) {
            return false;
        }
        ProductOffering productOffering = (ProductOffering) obj;
        // Each comparison short-circuits, so the first differing field decides the result.
        if (!Intrinsics.areEqual(this.product, productOffering.product)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, productOffering.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.periodFormatted, productOffering.periodFormatted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.period, productOffering.period)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals: ((product * 31 + price) * 31 +
        // periodFormatted) * 31 + period.
        return this.period.hashCode() + (((this.product.hashCode() * 31 + this.price.hashCode()) * 31) + this.periodFormatted.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        Product product = this.product;
        String price = this.price;
        String periodFormatted = this.periodFormatted;
        String period = this.period;

        StringBuilder sb = new StringBuilder("ProductOffering(product=");
        sb.append(product);
        sb.append(", price=");
        sb.append(price);
        sb.append(", periodFormatted=");
        sb.append(periodFormatted);
        sb.append(", period=");
        return sb.append(period).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Creator reads: product, price, periodFormatted, period.
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeParcelable(this.product, flags);
        dest.writeString(this.price);
        dest.writeString(this.periodFormatted);
        dest.writeString(this.period);
    }
}
