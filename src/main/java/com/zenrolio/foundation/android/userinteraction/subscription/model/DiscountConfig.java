/*
 * Holds a discount's integer rate, its expiration date and the three products it applies to, as an
 * immutable value that can be sent through an Android Parcel. The nested Creator rebuilds an
 * instance by reading the fields in the same order writeToParcel writes them. equals and hashCode
 * both cover all three fields.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import runtime.RuntimeChecks;

import java.util.Date;

public final class DiscountConfig implements Parcelable {

    public static final Parcelable.Creator<DiscountConfig> CREATOR = new Creator();
    public final int discountRate;

    /**
     * Never null. It is written with writeSerializable, so the parcel carries the whole serialized
     * Date object.
     */
    public final Date expirationDate;

    public final InAppProducts products;

    public static final class Creator implements Parcelable.Creator<DiscountConfig> {
        @Override
        public final DiscountConfig createFromParcel(Parcel parcel) {
            RuntimeChecks.checkParameterNotNull(parcel, "parcel");
            // The read order must mirror writeToParcel: the int rate, then the serialized Date,
            // then the products inline. The products are read with InAppProducts.CREATOR directly
            // because writeToParcel writes them with no class header in front.
            return new DiscountConfig(parcel.readInt(), (Date) parcel.readSerializable(), InAppProducts.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final DiscountConfig[] newArray(int size) {
            return new DiscountConfig[size];
        }
    }

    /**
     * Only the date and products are checked. The rate accepts any int, including zero and
     * negative values.
     */
    public DiscountConfig(int discountRate, Date expirationDate, InAppProducts products) {
        RuntimeChecks.checkParameterNotNull(expirationDate, "expirationDate");
        RuntimeChecks.checkParameterNotNull(products, "products");
        this.discountRate = discountRate;
        this.expirationDate = expirationDate;
        this.products = products;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscountConfig)) {
            return false;
        }
        DiscountConfig discountConfig = (DiscountConfig) other;
        if (this.discountRate != discountConfig.discountRate) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.expirationDate, discountConfig.expirationDate)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.products, discountConfig.products)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.discountRate * 31;
        // Combines the fields as (rate * 31 + date hash) * 31 + products hash. For a rate of 20,
        // the first step gives 620.
        return this.products.hashCode() + ((this.expirationDate.hashCode() + i) * 31);
    }

    @Override
    public final String toString() {
        return "DiscountConfig(discountRate=" + this.discountRate + ", expirationDate=" + this.expirationDate + ", products=" + this.products + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        RuntimeChecks.checkParameterNotNull(dest, "out");
        dest.writeInt(this.discountRate);
        dest.writeSerializable(this.expirationDate);
        this.products.writeToParcel(dest, flags);
    }
}
