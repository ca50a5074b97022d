/*
 * One-shot global layout listener that caps widths at a max-width dimension. After a layout pass
 * it measures the container's first child and the holder's optional feature layout. If either is
 * wider than the max once margins are added, it narrows that view and centers it horizontally.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.zenrolio.foundation.android.R

class WidthLayoutListener(
    private val view: View,
    private val container: LinearLayout,
    private val holder: ScrollableStandardView
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so that the layout param changes below, which cause another layout pass,
        // do not run this again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val layout = view as LinearLayout
        val maxWidth = container.context.resources.getDimensionPixelSize(R.dimen.redist_content_max_width)

        val child: View = container.getChildAt(0)
        val width = child.width + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)

        if (width > maxWidth) {
            val lp = child.layoutParams as LinearLayout.LayoutParams

            // The new width subtracts the container's margins, not the child's; a max of 600 with
            // container margins of 16 and 16 gives 568.
            lp.width = (maxWidth - ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)) - ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            lp.gravity = Gravity.CENTER_HORIZONTAL
            child.layoutParams = lp
        }

        val featureLayout = holder.featureLayout
        if (featureLayout != null) {
            val featureWidth = featureLayout.width + ((featureLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + ((featureLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)

            if (featureWidth > maxWidth) {
                val lp = featureLayout.layoutParams as LinearLayout.LayoutParams

                // For example, a max of 600 with feature margins of 24 and 24 sets the width to
                // 552.
                lp.width = (maxWidth - ((featureLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)) - ((featureLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                lp.gravity = Gravity.CENTER_HORIZONTAL
                featureLayout.layoutParams = lp
            }
        }
    }
}
