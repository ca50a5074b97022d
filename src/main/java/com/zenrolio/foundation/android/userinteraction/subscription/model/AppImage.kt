/*
 * Describes a drawable resource with a height and width, each a Dimension that defaults to
 * Fixed(74), and flattens it into a Parcel as resId, height, width, which CREATOR reads back in
 * that same order.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable

data class AppImage(
    val resId: Int,
    val height: Dimension = Dimension.Fixed(74),
    val width: Dimension = Dimension.Fixed(74)
) :
    Parcelable {

    constructor(resId: Int, size: Dimension) : this(resId, size, size)
    /**
     * A plain Int becomes Dimension.Fixed and is used for both sides, so AppImage(id, 48) gets
     * height and width Fixed(48).
     */
    constructor(resId: Int, size: Int) : this(resId, Dimension.Fixed(size))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeParcelable(height, flags)
        parcel.writeParcelable(width, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppImage> {
        override fun createFromParcel(parcel: Parcel): AppImage {
            return AppImage(
                parcel.readInt(),
                parcel.readParcelable(AppImage::class.java.classLoader)!!,
                parcel.readParcelable(AppImage::class.java.classLoader)!!
            ).let { it }
        }

        override fun newArray(size: Int): Array<AppImage?> {
            return arrayOfNulls(size)
        }
    }
}
