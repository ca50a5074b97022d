/*
 * Models a discount banner in two variants that share a discount value and an end date. Each
 * variant writes itself to a Parcel field by field and is rebuilt by its own CREATOR. Both
 * variants put discount and endDate first, with endDate stored as a Serializable. Their creators
 * must read the fields back in exactly the write order, because a Parcel carries no field names.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import java.util.Date

sealed interface DiscountBlockConfig : Parcelable {
    val discount: Int
    val endDate: Date

    /**
     * Includes campaign image and campaign text
     */

    data class Advanced(
        override val discount: Int,
        override val endDate: Date,
        @DrawableRes val campaignImageResId: Int,
        val campaignImageAlpha: Float = 1f,
        val campaignText: CharSequence?,
        @ColorInt val expiryTextColor: Int,
        @ColorInt val expiryBackgroundColor: Int
    ) : DiscountBlockConfig {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(discount)
            // Date is Serializable, so it goes through Java serialization here and the creator
            // casts the result back to Date.
            parcel.writeSerializable(endDate)

            parcel.writeInt(campaignImageResId)
            parcel.writeFloat(campaignImageAlpha)
            // The text is written with TextUtils so that styling spans can travel with it, and it
            // is read back by TextUtils.CHAR_SEQUENCE_CREATOR in the matching position.
            TextUtils.writeToParcel(campaignText, parcel, flags)
            parcel.writeInt(expiryTextColor)
            parcel.writeInt(expiryBackgroundColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Advanced> {
            override fun createFromParcel(parcel: Parcel): Advanced {
                // Kotlin evaluates these arguments left to right, so each read lines up with its
                // write; reordering the constructor parameters or the writes alone would silently
                // shift values into the wrong fields.
                return Advanced(
                    parcel.readInt(),
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readFloat(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Advanced?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Base(
        override val discount: Int,
        override val endDate: Date,
        @DrawableRes val backgroundImageResId: Int?
    ) : DiscountBlockConfig {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(discount)
            parcel.writeSerializable(endDate)
            // Presence flag (0 = null, 1 = value follows)
            if (backgroundImageResId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(backgroundImageResId)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Base> {
            override fun createFromParcel(parcel: Parcel): Base {
                // The presence flag is read before the id, and the id is read only when the flag
                // is nonzero: a stream of 5, date, 1, 42 yields Base(5, date, 42), while 5, date,
                // 0 yields a null background.
                return Base(parcel.readInt(), parcel.readSerializable() as Date, if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<Base?> {
                return arrayOfNulls(size)
            }
        }
    }
}
