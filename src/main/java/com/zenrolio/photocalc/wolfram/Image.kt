/*
 * One result image from the JSON reply, made parcelable so it can travel in intent extras;
 * colorinvertable defaults to false when the field is absent.
 */
package com.zenrolio.photocalc.wolfram

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Image(
    @JvmField @Json(name = "src") val sourceLink: String,
    @JvmField @Json(name = "width") val width: Int,
    @JvmField @Json(name = "height") val height: Int,
    @JvmField @Json(name = "colorinvertable") val colorInvertable: Boolean = false
) : Parcelable
