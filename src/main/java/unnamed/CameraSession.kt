package unnamed

import android.os.SystemClock
import com.zenrolio.photocalc.camera.BaseCameraActivity

/** The camera screen's session: the camera is released on close and taken again on refresh. */
class CameraSession(private val activity: BaseCameraActivity) {
    var lastUserActionAt = 0L
        private set

    fun onUserAction() {
        lastUserActionAt = SystemClock.elapsedRealtime()
    }

    fun close() {
        activity.cameraController.unbind()
    }

    fun refresh() {
        activity.updateCameraController()
    }
}
