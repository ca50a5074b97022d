/*
 * Bundles exactly three products and makes the bundle Parcelable. Each product is written with
 * writeParcelable and read back in the same order: first, second, third. Equality, hashing and
 * toString all cover the three slots in that order, so swapping two products gives a bundle that
 * is not equal to the original.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product

class InAppProducts(
    val first: Product,
    val second: Product,
    val third: Product,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "InAppProducts(first=$first, second=$second, third=$third)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppProducts) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        return true
    }

    /**
     * Folds the three product hashes with the usual 31 multiplier, so the result depends on slot
     * order.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.first, flags)
        out.writeParcelable(this.second, flags)
        out.writeParcelable(this.third, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InAppProducts> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<InAppProducts> {
        /**
         * Each read uses this class's class loader to resolve the class name that writeParcelable
         * recorded. A null entry in the parcel fails the !! check with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): InAppProducts =
            InAppProducts(
                parcel.readParcelable(InAppProducts::class.java.classLoader)!!,
                parcel.readParcelable(InAppProducts::class.java.classLoader)!!,
                parcel.readParcelable(InAppProducts::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<InAppProducts?> = arrayOfNulls(size)
    }
}
