package com.zenrolio.photocalc.mathpix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The app reads the "svg" and "mathml" entries of the response's data. */
@JsonClass(generateAdapter = true)
data class DataOptions(
    @JvmField @Json(name = "include_asciimath") val includeAsciiMath: Boolean = false,
    @JvmField @Json(name = "include_latex") val includeLatex: Boolean = false,
    @JvmField @Json(name = "include_mathml") val includeMathMl: Boolean = true,
    @JvmField @Json(name = "include_svg") val includeSvg: Boolean = true
)
