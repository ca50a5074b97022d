@file:JvmName("ThemeAttrData")

package theme

import android.content.Context
import android.util.TypedValue

/** The resolved data of a theme attribute (a colour for colour attributes). */
fun Context.resolveAttrData(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}
