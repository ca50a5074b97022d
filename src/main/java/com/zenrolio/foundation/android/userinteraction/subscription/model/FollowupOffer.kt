/*
 * Describes a follow-up subscription offer in two variants, an extended trial and a discount. Both
 * share a subscription product, a theme style, an image and two button labels. Titles,
 * descriptions and button texts default to string resources wrapped as Res or Template TextValues.
 * Each variant writes product, style, image, title, description, primary and secondary button text
 * in that order, with Discount appending its discount last. Each CREATOR reads the same sequence
 * back.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.zenrolio.foundation.android.userinteraction.TextValue
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.applicationmanagement.market.Product

sealed interface FollowupOffer : Parcelable {

    val product: Product.Subscription

    @StyleRes
    val style: Int

    @DrawableRes
    val image: Int

    val primaryButtonText: TextValue

    val secondaryButtonText: TextValue

    /**
     * Because style comes before image and has a default, a caller that passes only product and
     * image must name image; passed by position, the image id would land in style.
     */
    data class ExtendedTrial(
        override val product: Product.Subscription,
        @StyleRes override val style: Int = R.style.Theme_Subscription_FollowupOffer_Trial,
        @DrawableRes override val image: Int,

        val title: TextValue = TextValue.Res(R.string.subscription_followup_trial_title_premium),
        val description: TextValue = TextValue.Template(R.string.subscription_followup_trial_description_premium),

        override val primaryButtonText: TextValue =
            TextValue.Res(R.string.subscription_followup_trial_primary_button),

        override val secondaryButtonText: TextValue =
            TextValue.Res(R.string.subscription_followup_secondary_button)
    ) : FollowupOffer {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nested Product and TextValue objects go through writeParcelable, which records each
            // object's class so the reader can rebuild the right subtype with the given class
            // loader.
            parcel.writeParcelable(product, flags)
            parcel.writeInt(style)
            parcel.writeInt(image)

            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(description, flags)

            parcel.writeParcelable(primaryButtonText, flags)
            parcel.writeParcelable(secondaryButtonText, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ExtendedTrial> {
            override fun createFromParcel(parcel: Parcel): ExtendedTrial {
                // Every nested read uses !!, so a null in any of these slots throws here; the
                // non-null property types ensure writeToParcel never writes one.
                return ExtendedTrial(
                    parcel.readParcelable(ExtendedTrial::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readInt(),

                    parcel.readParcelable(ExtendedTrial::class.java.classLoader)!!,
                    parcel.readParcelable(ExtendedTrial::class.java.classLoader)!!,

                    parcel.readParcelable(ExtendedTrial::class.java.classLoader)!!,
                    parcel.readParcelable(ExtendedTrial::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<ExtendedTrial?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The required discount comes last, after defaulted parameters, so it has to be passed by name
     * unless every earlier argument is also given.
     */
    data class Discount(
        override val product: Product.Subscription,
        @StyleRes override val style: Int = R.style.Theme_Subscription_FollowupOffer_Discount,
        @DrawableRes override val image: Int,

        val title: TextValue = TextValue.Template(R.string.subscription_followup_discount_title),
        val description: TextValue = TextValue.Template(R.string.subscription_followup_discount_description_premium),

        override val primaryButtonText: TextValue =
            TextValue.Res(R.string.subscription_get_premium),

        override val secondaryButtonText: TextValue =
            TextValue.Res(R.string.subscription_followup_secondary_button),

        val discount: Int
    ) : FollowupOffer {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(product, flags)
            parcel.writeInt(style)
            parcel.writeInt(image)

            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(description, flags)

            parcel.writeParcelable(primaryButtonText, flags)
            parcel.writeParcelable(secondaryButtonText, flags)

            // discount is written after the button texts and read last by CREATOR; moving it on
            // only one side would make the reader take label data as the discount.
            parcel.writeInt(discount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Discount> {
            override fun createFromParcel(parcel: Parcel): Discount {
                // The eight reads run left to right in write order, and the final readInt supplies
                // the discount.
                return Discount(
                    parcel.readParcelable(Discount::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readInt(),

                    parcel.readParcelable(Discount::class.java.classLoader)!!,
                    parcel.readParcelable(Discount::class.java.classLoader)!!,

                    parcel.readParcelable(Discount::class.java.classLoader)!!,
                    parcel.readParcelable(Discount::class.java.classLoader)!!,

                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Discount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
