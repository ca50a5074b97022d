/*
 * Holds a discount rate, an expiration date and a set of three in-app products, and flattens them
 * into a Parcel. writeToParcel and ParcelCreator.createFromParcel must handle the fields in the
 * same order: rate, then date, then products.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class DiscountConfig(
    val discountRate: Int,
    val expirationDate: Date,
    val products: InAppProducts,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "DiscountConfig(discountRate=$discountRate, expirationDate=$expirationDate, products=$products)"

    /**
     * Compares all three fields by value. The date uses Date.equals, so two configs match only
     * when their expiration instants fall on the same millisecond.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountConfig) return false
        if (discountRate != other.discountRate) return false
        if (expirationDate != other.expirationDate) return false
        if (products != other.products) return false
        return true
    }

    override fun hashCode(): Int {
        var result = discountRate
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + products.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.discountRate)
        out.writeSerializable(this.expirationDate)
        // Products are written inline rather than through writeParcelable, so no class name comes
        // before them. The reader must therefore call InAppProducts.CREATOR directly instead of
        // readParcelable.
        this.products.writeToParcel(out, flags)
    }

    class ParcelCreator : Parcelable.Creator<DiscountConfig> {
        override fun createFromParcel(parcel: Parcel): DiscountConfig =
            DiscountConfig(
                parcel.readInt(),
                parcel.readSerializable() as Date,
                InAppProducts.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<DiscountConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountConfig> = ParcelCreator()
    }
}
