/*
 * Pairs a product with a price string, a formatted period, a raw period and a trial count, and
 * carries them through a Parcel. The product goes first via writeParcelable, then the three
 * strings and the int. createFromParcel reads them back in exactly that order, so changing either
 * side alone misaligns every field after the change.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product

class ProductOffering(
    val product: Product,
    val price: String,
    val periodFormatted: String,
    val period: String,
    val trial: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "ProductOffering(product=$product, price=$price, periodFormatted=$periodFormatted, period=$period, trial=$trial)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductOffering) return false
        if (product != other.product) return false
        if (price != other.price) return false
        if (periodFormatted != other.periodFormatted) return false
        if (period != other.period) return false
        if (trial != other.trial) return false
        return true
    }

    /**
     * Combines the field hashes with the 31 multiplier. Trial is added last without scaling, so
     * two offerings that differ only by trial 0 versus 1 have hashes that differ by exactly 1.
     */
    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + periodFormatted.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + trial
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.product, flags)
        out.writeString(this.price)
        out.writeString(this.periodFormatted)
        out.writeString(this.period)
        out.writeInt(this.trial)
    }

    class ParcelCreator : Parcelable.Creator<ProductOffering> {
        /**
         * The !! on each readString throws if a null string was read, so none of the three strings
         * is ever null after unparceling.
         */
        override fun createFromParcel(parcel: Parcel): ProductOffering =
            ProductOffering(
                parcel.readParcelable(ProductOffering::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<ProductOffering?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOffering> = ParcelCreator()
    }
}
