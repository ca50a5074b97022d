/*
 * Lists named width-to-height ratios with display labels, running from an extreme tall pair,
 * through fixed ratios, to an extreme wide pair.
 */
package com.zenrolio.photocalc.camera

enum class AspectRatio(
    val label: String,
    val width: Float,
    val height: Float
) {
    /**
     * Float.MIN_VALUE is the smallest positive float, so the width stays above zero.
     */
    EXTRA_TALL("extraLong", Float.MIN_VALUE, Float.MAX_VALUE),
    RATIO_3_TO_2("3:2", 3f, 2f),
    RATIO_1_TO_1("1:1", 1f, 1f),
    RATIO_1_TO_1_5("1:1.5", 1f, 1.5f),
    RATIO_1_TO_2("1:2", 1f, 2f),
    RATIO_1_TO_2_5("1:2.5", 1f, 2.5f),
    RATIO_1_TO_3("1:3", 1f, 3f),
    RATIO_1_TO_4("1:4", 1f, 4f),
    EXTRA_WIDE("extraWide", Float.MAX_VALUE, Float.MIN_VALUE);

    companion object {
    }
}
