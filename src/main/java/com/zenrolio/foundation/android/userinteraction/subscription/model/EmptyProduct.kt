/*
 * Singleton ProductWithDiscount that stands for no product: its product is always one fixed
 * Product.Purchase and its discountProduct is always null. It parcels as one int that the creator
 * reads and discards before returning the same object, so a parcel round trip keeps identity and
 * equals holds.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product

object EmptyProduct : ProductWithDiscount, Parcelable {

    private val PURCHASE = Product.Purchase("empty")

    @JvmField
    val CREATOR = EmptyProductCreator()

    override val product
        get() = PURCHASE

    override val discountProduct
        get() = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int carries no data, but createFromParcel reads it back so later values in the
        // parcel stay aligned.
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return this === other || other is EmptyProduct
    }

    override fun hashCode() = -33679772

    override fun toString() = "EmptyProduct"

    class EmptyProductCreator : Parcelable.Creator<EmptyProduct> {

        override fun createFromParcel(source: Parcel): EmptyProduct {
            source.readInt()
            return EmptyProduct
        }

        override fun newArray(size: Int) = arrayOfNulls<EmptyProduct>(size)
    }
}
