@file:JvmName("ThemeColorLists")

package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** The color state list the theme gives attr (a color or a color state list resource). */
fun resolveThemeColorStateList(context: Context, attr: Int): ColorStateList {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) checkNotNull(ContextCompat.getColorStateList(context, value.resourceId))
    else ColorStateList.valueOf(value.data)
}
