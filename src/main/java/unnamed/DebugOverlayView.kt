package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

/**
 * Debug-build overlay on a banner slot: one line per label index (1 = what fills the slot).
 */
class DebugOverlayView(context: Context) : TextView(context) {
    private val labels = sortedMapOf<Int, String?>()

    init {
        setTextColor(Color.RED)
        textSize = 10f
        gravity = Gravity.END or Gravity.TOP
    }

    fun setLabel(index: Int, label: String?) {
        labels[index] = label
        text = labels.values.filterNotNull().joinToString("\n")
    }
}
