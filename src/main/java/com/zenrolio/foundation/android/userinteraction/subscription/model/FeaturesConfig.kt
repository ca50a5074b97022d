/*
 * Pairs a Features value with a LayoutMode orientation, vertical by default. It parcels the nested
 * Features first and then the enum constant's name.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.LayoutMode

data class FeaturesConfig(val features: Features, val orientation: LayoutMode = LayoutMode.VERTICAL) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(features, flags)
        parcel.writeString(orientation.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeaturesConfig> {
        override fun createFromParcel(parcel: Parcel): FeaturesConfig {
            // The orientation is restored by name, so renaming a LayoutMode constant makes valueOf
            // throw for data that was written under the old name.
            return FeaturesConfig(parcel.readParcelable(FeaturesConfig::class.java.classLoader)!!, LayoutMode.valueOf(parcel.readString() as String))
        }

        override fun newArray(size: Int): Array<FeaturesConfig?> {
            return arrayOfNulls(size)
        }
    }
}
