package com.zenrolio.photocalc.wolfram

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Full Results query parameters, sent as JSON to the backend. */
@JsonClass(generateAdapter = true)
data class WolframRequest(
    @JvmField @Json(name = "input") val input: String,
    @JvmField @Json(name = "mag") val mag: String,
    @JvmField @Json(name = "width") val width: Int,
    @JvmField @Json(name = "output") val output: String = "json",
    @JvmField @Json(name = "format") val format: String = "image,plaintext"
)
