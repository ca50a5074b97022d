/*
 * Groups three market Products as either a Standard or a Discount set. Both constructors are
 * private, so no code outside each class can build one directly, and the empty companion objects
 * give extension functions a receiver.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.parcelize.Parcelize

sealed interface TrialProducts : Parcelable {
    val first: Product
    val second: Product
    val third: Product

    @Parcelize
    class Standard private constructor(
        override val first: Product,
        override val second: Product,
        override val third: Product,
    ) : TrialProducts {

        /**
         * These are plain classes rather than data classes, so without this override toString
         * would print the object identity instead of the three products.
         */
        override fun toString(): String = "Standard(first=$first, second=$second, third=$third)"

        companion object
    }

    @Parcelize
    class Discount private constructor(
        override val first: Product,
        override val second: Product,
        override val third: Product,
    ) : TrialProducts {

        override fun toString(): String = "Discount(first=$first, second=$second, third=$third)"

        companion object
    }
}
