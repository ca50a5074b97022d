/*
 * Carries the chosen app and the remove-ads options to AppOpenCrossPromoActivity as a Parcelable.
 * The app is written by its enum name, followed by two ints, and all three are read back in that
 * same order.
 */
package com.zenrolio.foundation.advertising.crosspromo.appopen

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class AppOpenCrossPromoConfig(
    val app: CrossPromoAppOpenApp,
    val showRemoveAds: Boolean,
    @param:StringRes val removeAdsText: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(app.name)
        // The Boolean travels as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (showRemoveAds) 1 else 0)
        parcel.writeInt(removeAdsText)
    }

    companion object CREATOR : Parcelable.Creator<AppOpenCrossPromoConfig> {
        override fun createFromParcel(parcel: Parcel) = AppOpenCrossPromoConfig(
            app = CrossPromoAppOpenApp.valueOf(parcel.readString()!!),
            showRemoveAds = parcel.readInt() != 0,
            removeAdsText = parcel.readInt()
        )

        override fun newArray(size: Int): Array<AppOpenCrossPromoConfig?> =
            arrayOfNulls(size)
    }
}
