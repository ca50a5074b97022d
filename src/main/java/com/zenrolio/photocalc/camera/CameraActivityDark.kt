/*
 * Camera screen variant that reports a dark theme through isDarkTheme.
 */
package com.zenrolio.photocalc.camera

class CameraActivityDark : BaseCameraActivity() {
    private val isDark = true
    override fun isDarkTheme(): Boolean {
        return isDark
    }

    companion object {
    }
}
