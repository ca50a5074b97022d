/*
 * A NestedScrollView that calls the optional scrollChanged callback after each scroll-position
 * change, once the inherited handling has run, and reports zero top fading-edge strength.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class BottomFadingEdgeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var scrollChanged: (() -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChanged?.invoke()
    }

    /**
     * Returning 0 means no fade is drawn at the top, while the bottom edge keeps the inherited
     * fading behavior.
     */
    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }
}
