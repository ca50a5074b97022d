/*
 * Holds one subscription feature entry: an image, a title, a summary and two background resources
 * that default to 0 when not given. It implements Parcelable by writing its five fields in a fixed
 * order, and FeatureCreator reads them back in that same order.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.android.userinteraction.TextValue

data class Feature(
    val imageResId: Int,
    val title: TextValue,
    val summary: TextValue,
    val backgroundResId: Int = 0,
    val textBackgroundResId: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match createFromParcel exactly, or values end up in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageResId)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(summary, flags)
        parcel.writeInt(backgroundResId)
        parcel.writeInt(textBackgroundResId)
    }

    class FeatureCreator : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature {
            return Feature(
                parcel.readInt(),
                parcel.readParcelable<TextValue>(Feature::class.java.classLoader)!!,
                parcel.readParcelable<TextValue>(Feature::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls<Feature>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Feature> = FeatureCreator()
    }
}
