package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object ThemeAttrs {
    /** The font resource a theme attribute names, or 0. */
    @JvmStatic
    fun resolveTypeface(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
    }

    /** The colour a theme attribute names, or red when the theme does not set it. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else android.graphics.Color.RED
    }
}

enum class TypefaceStyle(val style: Int) { DEFAULT(Typeface.NORMAL), BOLD(Typeface.BOLD) }

object Typefaces {
    /** The font resource in the given style, or the default typeface when there is none. */
    @JvmStatic
    fun create(context: Context, fontRes: Int, style: TypefaceStyle): Typeface {
        val font = if (fontRes != 0) runCatching { ResourcesCompat.getFont(context, fontRes) }.getOrNull() else null
        return Typeface.create(font ?: Typeface.DEFAULT, style.style)
    }
}

object DisplayUnits {
    /** A value in the given TypedValue unit (1 = dp) as pixels. */
    @JvmStatic
    fun toPixels(value: Float, unit: Int): Float =
        TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics)
}

object ColorResources {
    @JvmStatic
    fun getColorStateList(context: Context, colorRes: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)
}

object ViewInsets {
    /** Calls block with the system-bar and IME insets each time insets are applied to the view. */
    @JvmStatic
    fun doOnApplyWindowInsets(view: View, block: (View, Insets, WindowInsetsCompat) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            block(v, insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()), insets)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
