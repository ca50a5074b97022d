package unnamed

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts a dimension in the given TypedValue unit (1 = dp) to whole pixels of this device.
 */
object DimensionUtils {
    @JvmStatic
    fun toPixels(value: Float, unit: Int): Int =
        TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics).roundToInt()
}

fun convertDimension(value: Int, unit: Int): Int = DimensionUtils.toPixels(value.toFloat(), unit)

/** dp to pixels with the given metrics. */
fun Int.toPx(metrics: DisplayMetrics): Float = this * metrics.density
