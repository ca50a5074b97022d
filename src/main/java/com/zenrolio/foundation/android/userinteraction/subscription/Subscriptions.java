/*
 * Immutable, parcelable holder for three in-app products: monthly, yearly and a one-time forever
 * product. Value equality, hashing and toString cover all three products. writeToParcel writes the
 * products in the same order that ParcelCreator reads them back into the constructor, so the two
 * methods must change together.
 */
package com.zenrolio.foundation.android.userinteraction.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.applicationmanagement.market.InAppProduct;

import kotlin.jvm.internal.Intrinsics;

public final class Subscriptions implements Parcelable {

    private final InAppProduct forever;
    private final InAppProduct monthly;
    private final InAppProduct yearly;

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new ParcelCreator();

    /**
     * A null argument for any product throws at once, so every instance holds three non-null
     * products.
     */
    public Subscriptions(InAppProduct monthly, InAppProduct yearly, InAppProduct forever) {
        Intrinsics.checkParameterIsNotNull(monthly, "monthly");
        Intrinsics.checkParameterIsNotNull(yearly, "yearly");
        Intrinsics.checkParameterIsNotNull(forever, "forever");
        this.monthly = monthly;
        this.yearly = yearly;
        this.forever = forever;
    }

    public final InAppProduct getForever() {
        return forever;
    }

    public final InAppProduct getMonthly() {
        return monthly;
    }

    public final InAppProduct getYearly() {
        return yearly;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits to true; otherwise the other object must be a
        // Subscriptions with equal products in all three slots.
        if (this != other) {
            if (other instanceof Subscriptions) {
                Subscriptions otherSubscriptions = (Subscriptions) other;
                if (Intrinsics.areEqual(monthly, otherSubscriptions.monthly) && Intrinsics.areEqual(yearly, otherSubscriptions.yearly) && Intrinsics.areEqual(forever, otherSubscriptions.forever)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        InAppProduct product = monthly;
        int foreverHash = 0;
        int monthlyHash;
        if (product != null)
            monthlyHash = product.hashCode();
        else
            monthlyHash = 0;
        product = yearly;
        int yearlyHash;
        if (product != null)
            yearlyHash = product.hashCode();
        else
            yearlyHash = 0;
        product = forever;
        if (product != null)
            foreverHash = product.hashCode();

        // Standard 31-multiplier combination in monthly, yearly, forever order; e.g. hashes 1, 2
        // and 3 give (1*31+2)*31+3 = 1026.
        return ((monthlyHash * 31 + yearlyHash) * 31) + foreverHash;
    }

    @Override
    public String toString() {
        return "Subscriptions(monthly=" + monthly + ", yearly=" + yearly + ", forever=" + forever + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order monthly, yearly, forever must match the read order in createFromParcel.
        parcel.writeParcelable(monthly, flags);
        parcel.writeParcelable(yearly, flags);
        parcel.writeParcelable(forever, flags);
    }

    public static final class ParcelCreator implements Creator {


        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Reads follow the write order and land in the constructor's parameter order; a null
            // product read from the parcel fails the constructor's null check.
            return new Subscriptions(
                    (InAppProduct) in.readParcelable(Subscriptions.class.getClassLoader()),
                    (InAppProduct) in.readParcelable(Subscriptions.class.getClassLoader()),
                    (InAppProduct) in.readParcelable(Subscriptions.class.getClassLoader()));
        }

        @Override
        public final Object[] newArray(int size) {
            // Supplies a typed array so Parcelable arrays of this class can be created.
            return new Subscriptions[size];
        }
    }
}
