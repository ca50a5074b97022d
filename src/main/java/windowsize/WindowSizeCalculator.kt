package windowsize

import android.content.Context

/** The window's smallest width in dp and its aspect ratio (long side over short side). */
class WindowSize(val smallestWidthInDp: Int, val aspectRatio: Float)

object WindowSizeCalculator {
    fun calculate(context: Context): WindowSize {
        val metrics = context.resources.displayMetrics
        val long = maxOf(metrics.widthPixels, metrics.heightPixels).toFloat()
        val short = minOf(metrics.widthPixels, metrics.heightPixels).coerceAtLeast(1)
        return WindowSize(context.resources.configuration.smallestScreenWidthDp, long / short)
    }
}
