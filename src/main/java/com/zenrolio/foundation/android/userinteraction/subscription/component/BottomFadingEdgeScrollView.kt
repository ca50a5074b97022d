/*
 * Scroll view that fades only its bottom edge and runs an optional callback after every
 * scroll-position change.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class BottomFadingEdgeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    var scrollChanged: Runnable? = null

    /**
     * Zero top strength suppresses the top fade, so only the bottom edge is drawn faded.
     */
    override fun getTopFadingEdgeStrength(): Float = 0f

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChanged?.run()
    }
}
