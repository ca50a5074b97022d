/*
 * Private data class pairing a product with an optional discount product, written to a parcel as
 * two nested parcelables. Equality and hashing come from the data class over both fields.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product

private data class ProductWithDiscountImpl(
    override val product: Product,
    override val discountProduct: Product?,
) : ProductWithDiscount, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(product, flags)
        dest.writeParcelable(discountProduct, flags)
    }

    override fun describeContents() = 0

    class ProductWithDiscountImplCreator : Parcelable.Creator<ProductWithDiscountImpl> {

        /**
         * Reads in write order, product first and then discountProduct; the !! throws if the first
         * slot held null, while the second may stay null.
         */
        override fun createFromParcel(source: Parcel): ProductWithDiscountImpl {
            return ProductWithDiscountImpl(
                source.readParcelable(ProductWithDiscountImpl::class.java.classLoader)!!,
                source.readParcelable(ProductWithDiscountImpl::class.java.classLoader)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ProductWithDiscountImpl>(size)
    }

    companion object {

        @JvmField
        val CREATOR = ProductWithDiscountImplCreator()
    }
}
