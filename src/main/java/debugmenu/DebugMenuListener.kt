package debugmenu

import android.view.View
import androidx.core.view.isVisible

/**
 * Shows its view while the debug menu is enabled.
 */
class DebugMenuListener(private val view: View) {
    fun onDebugMenuChanged(enabled: Boolean) {
        view.isVisible = enabled
    }
}
