/*
 * Stores three int values and parcels them as three plain ints in the order image, title,
 * subtitle. Equality and hashing cover the same three values.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable

class PromotionView(
    val image: Int,
    val title: Int,
    val subtitle: Int,
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "PromotionView(image=$image, title=$title, subtitle=$subtitle)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionView) return false
        if (image != other.image) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        return true
    }

    /**
     * Example: image 1, title 2 and subtitle 3 give 1, then 31*1+2 = 33, then 31*33+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = image
        result = 31 * result + title
        result = 31 * result + subtitle
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.image)
        out.writeInt(this.title)
        out.writeInt(this.subtitle)
    }

    class ParcelCreator : Parcelable.Creator<PromotionView> {
        /**
         * Reads the three ints by position, so this order must match writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): PromotionView =
            PromotionView(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<PromotionView?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionView> = ParcelCreator()
    }
}
