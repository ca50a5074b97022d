/*
 * Camera screen variant whose isDarkTheme returns false for light mode.
 */
package com.zenrolio.photocalc.camera

class CameraActivityLight : BaseCameraActivity() {
    override fun isDarkTheme(): Boolean  = false

    companion object {
    }
}
