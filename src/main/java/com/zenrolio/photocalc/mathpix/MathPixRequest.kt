package com.zenrolio.photocalc.mathpix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Body of POST mathpix: the image as a data URI and the formats asked for. */
@JsonClass(generateAdapter = true)
data class MathPixRequest(
    @JvmField @Json(name = "src") val src: String,
    @JvmField @Json(name = "formats") val formats: List<String> = listOf("data"),
    @JvmField @Json(name = "data_options") val dataOptions: DataOptions = DataOptions()
)
