package unnamed

import android.content.Context

/**
 * Turns the click sound and haptic feedback of a screen's window on or off; null leaves the
 * system default.
 */
class ThemeFeedback {
    fun update(context: Context, isVibrationEnabled: Boolean?, isSoundEnabled: Boolean?) {
        val decorView = ThemeAttributes.findActivity(context).window.decorView
        if (isVibrationEnabled != null) {
            decorView.isHapticFeedbackEnabled = isVibrationEnabled
        }
        if (isSoundEnabled != null) {
            decorView.isSoundEffectsEnabled = isSoundEnabled
        }
    }
}
