/*
 * Parcelable holder for one text resource id, whose parcel form is just that int. createFromParcel
 * returns whatever int was written, with no range check.
 */
package com.zenrolio.foundation.android.userinteraction.survey

import android.os.Parcel
import android.os.Parcelable

data class SurveyActionButton(val textResId: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(textResId)
    }

    override fun describeContents() = 0

    class SurveyActionButtonCreator : Parcelable.Creator<SurveyActionButton> {

        override fun createFromParcel(source: Parcel) = SurveyActionButton(source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<SurveyActionButton>(size)
    }

    companion object {

        @JvmField
        val CREATOR = SurveyActionButtonCreator()
    }
}
