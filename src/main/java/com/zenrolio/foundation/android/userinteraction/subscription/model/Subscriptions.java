/*
 * Holds three store products offered as subscription plans (monthly, yearly and forever) as an
 * immutable value that can travel in a Parcel. writeToParcel writes the products in the order
 * monthly, yearly, forever, and the creator reads them back in that same order into the
 * constructor, so the two must stay in step. Equality and the hash code both use all three
 * products.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import kotlinx.parcelize.Parcelize;

import of.Intrinsics;

@Parcelize
public final class Subscriptions implements Parcelable {

    /**
     * Rebuilds an instance from a parcel. Java evaluates arguments left to right, so the three
     * reads land as monthly, yearly, forever, matching the write order; each read uses this
     * class's loader to resolve the Product class.
     */
    public static final class SubscriptionsCreator implements Creator<Subscriptions> {
        @Override
        public final Subscriptions createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Subscriptions((Product) parcel.readParcelable(Subscriptions.class.getClassLoader()), (Product) parcel.readParcelable(Subscriptions.class.getClassLoader()), (Product) parcel.readParcelable(Subscriptions.class.getClassLoader()));
        }

        @Override
        public final Subscriptions[] newArray(int i) {
            return new Subscriptions[i];
        }
    }

    public static final Creator<Subscriptions> CREATOR = new SubscriptionsCreator();
    public final Product forever;
    public final Product monthly;
    public final Product yearly;

    /**
     * The argument order (monthly, yearly, forever) differs from the field order, and the creator
     * relies on the argument order.
     */
    public Subscriptions(Product monthly, Product yearly, Product forever) {
        Intrinsics.checkNotNullParameter(monthly, "monthly");
        Intrinsics.checkNotNullParameter(yearly, "yearly");
        Intrinsics.checkNotNullParameter(forever, "forever");
        this.monthly = monthly;
        this.yearly = yearly;
        this.forever = forever;
    }


    @Override
    public final int describeContents() {
        // Returns 0, so no special contents such as file descriptors are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Subscriptions)) {
            return false;
        }
        Subscriptions subscriptions = (Subscriptions) other;
        // Products are compared in the same order they are written, and the method returns false
        // at the first one that differs.
        if (!Intrinsics.areEqual(this.monthly, subscriptions.monthly)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.yearly, subscriptions.yearly)) {
            return false;
        }
        return Intrinsics.areEqual(this.forever, subscriptions.forever);
    }

    public int hashCode() {
        // Combines the three hashes with the usual multiplier of 31, with silent int overflow. For
        // example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int hashCode = (this.monthly.hashCode() * 31) + this.yearly.hashCode();
        return (hashCode * 31) + this.forever.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Subscriptions(monthly=");
        sb.append(this.monthly);
        sb.append(", ");
        sb.append("yearly=");
        sb.append(this.yearly);
        sb.append(", ");
        sb.append("forever=");
        sb.append(this.forever);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The write order must match the read order in SubscriptionsCreator.createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.monthly, flags);
        parcel.writeParcelable(this.yearly, flags);
        parcel.writeParcelable(this.forever, flags);
    }
}
