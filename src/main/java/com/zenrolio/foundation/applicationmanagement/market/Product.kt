/*
 * Describes store products as a sealed hierarchy: a one-time Purchase and five Subscription
 * variants, each holding only a sku string. Each concrete class writes its own Parcelable code.
 * writeToParcel writes just the sku, and that class's CREATOR reads it back, so which class comes
 * back depends on which CREATOR unparcels it. toPeriod turns any product into a BillingPeriod:
 * Purchase maps to the one-time instance, and each subscription maps to Recurring with its
 * matching RecurrencePeriod.
 */
package com.zenrolio.foundation.applicationmanagement.market

import android.os.Parcel
import android.os.Parcelable
import unnamed.RecurrencePeriod

/**
 * Equal sku strings in different subclasses still make unequal products, because each data class
 * compares only within its own type.
 */
sealed class Product(open val sku: String) : Parcelable {
    data class Purchase(override val sku: String) : Product(sku = sku) {
        /**
         * Prints only the type name and sku, for example Purchase(sku=abc), without the outer
         * class name.
         */
        override fun toString() = "Purchase(sku=$sku)"

        /**
         * Zero means the parcel holds no file descriptors, only the sku string.
         */
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Exactly one string is written, and createFromParcel must read exactly one back in
            // the same order.
            parcel.writeString(sku)
        }

        companion object CREATOR : Parcelable.Creator<Purchase> {
            override fun createFromParcel(parcel: Parcel) =
                Purchase(parcel.readString()!!)

            /**
             * Returns an array of the requested size filled with nulls, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int) = arrayOfNulls<Purchase>(size)
        }
    }

    /**
     * Sealed, so the when in toPeriod can cover every subscription without an else branch.
     */
    sealed class Subscription(override val sku: String) : Product(sku = sku) {
        /**
         * Maps to RecurrencePeriod.ANNUALLY in toPeriod.
         */
        data class Annual(override val sku: String) : Subscription(sku = sku) {
            override fun toString() = "Annual(sku=$sku)"

            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(sku)
            }

            companion object CREATOR : Parcelable.Creator<Annual> {
                override fun createFromParcel(parcel: Parcel) =
                    Annual(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Annual>(size)
            }
        }

        /**
         * Maps to RecurrencePeriod.TRIMONTHLY in toPeriod.
         */
        data class Trimonthly(override val sku: String) : Subscription(sku = sku) {
            override fun toString() = "Trimonthly(sku=$sku)"

            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(sku)
            }

            companion object CREATOR : Parcelable.Creator<Trimonthly> {
                override fun createFromParcel(parcel: Parcel) =
                    Trimonthly(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Trimonthly>(size)
            }
        }

        /**
         * Maps to RecurrencePeriod.WEEKLY in toPeriod.
         */
        data class Weekly(override val sku: String) : Subscription(sku = sku) {
            override fun toString() = "Weekly(sku=$sku)"

            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(sku)
            }

            companion object CREATOR : Parcelable.Creator<Weekly> {
                override fun createFromParcel(parcel: Parcel) =
                    Weekly(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Weekly>(size)
            }
        }

        /**
         * Maps to RecurrencePeriod.SEMIANNUALLY in toPeriod.
         */
        data class Semiannual(override val sku: String) : Subscription(sku = sku) {
            override fun toString() = "Semiannual(sku=$sku)"

            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(sku)
            }

            companion object CREATOR : Parcelable.Creator<Semiannual> {
                override fun createFromParcel(parcel: Parcel) =
                    Semiannual(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Semiannual>(size)
            }
        }

        /**
         * Maps to RecurrencePeriod.MONTHLY in toPeriod.
         */
        data class Monthly(override val sku: String) : Subscription(sku = sku) {
            override fun toString() = "Monthly(sku=$sku)"

            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(sku)
            }

            companion object CREATOR : Parcelable.Creator<Monthly> {
                override fun createFromParcel(parcel: Parcel) =
                    Monthly(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Monthly>(size)
            }
        }
    }

    /**
     * The result depends only on the subclass and never on the sku; for example Monthly("m1")
     * gives Recurring(MONTHLY).
     */
    fun toPeriod(): BillingPeriod =
        when (this) {
            is Purchase -> {
                BillingPeriod.OneTime.INSTANCE
            }

            is Subscription -> {
                // This when lists all five sealed subclasses, so adding a subscription type will
                // not compile until it gets a branch here.
                val backendPeriod = when (this as Subscription) {
                    is Subscription.Weekly -> RecurrencePeriod.WEEKLY
                    is Subscription.Monthly -> RecurrencePeriod.MONTHLY
                    is Subscription.Trimonthly -> RecurrencePeriod.TRIMONTHLY
                    is Subscription.Semiannual -> RecurrencePeriod.SEMIANNUALLY
                    is Subscription.Annual -> RecurrencePeriod.ANNUALLY
                }
                BillingPeriod.Recurring(backendPeriod)
            }
        }
}
