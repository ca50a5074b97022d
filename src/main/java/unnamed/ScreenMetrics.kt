/*
 * Immutable value holding a screen's dp size, size class, density, scaling and aspect ratio.
 */
package unnamed

data class ScreenMetrics(
    val width: Dimension.Dp,
    val height: Dimension.Dp,
    val sizeCategory: SizeCategory,
    val density: Density,
    val scalingFactors: ScalingFactors,
    val smallestWidthInDp: Int,
    val aspectRatio: ScreenAspectRatio
)
