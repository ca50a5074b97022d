package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** The colour state list a theme attribute names; a plain colour becomes a one-colour list. */
fun resolveThemeColorStateList(context: Context, attr: Int): ColorStateList {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
        ContextCompat.getColorStateList(context, value.resourceId)?.let { return it }
    }
    return ColorStateList.valueOf(ThemeAttrs.resolveColor(context, attr))
}
