/*
 * Holds three products in fixed slots and parcels them as three nested Parcelables in first,
 * second, third order. The two-argument of helper fills the third slot with
 * ProductUtils.EMPTY_PURCHASE, so a weekly and monthly pair still occupies every slot.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product
import unnamed.ProductUtils

data class Products(
    @JvmField val first: Product,
    @JvmField val second: Product,
    @JvmField val third: Product
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(first, flags)
        parcel.writeParcelable(second, flags)
        parcel.writeParcelable(third, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Products> {
        fun of(weekly: Product.Subscription.Weekly, monthly: Product.Subscription.Monthly) =
            Products(weekly, monthly, ProductUtils.EMPTY_PURCHASE)

        fun of(
            first: Product,
            second: Product,
            third: Product
        ) = Products(first, second, third)

        override fun createFromParcel(parcel: Parcel): Products {
            // Each slot is read with !!, so a parcel holding null in any position throws here.
            return Products(
                parcel.readParcelable(Products::class.java.classLoader)!!,
                parcel.readParcelable(Products::class.java.classLoader)!!,
                parcel.readParcelable(Products::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Products?> {
            return arrayOfNulls(size)
        }
    }
}
