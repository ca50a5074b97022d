package unnamed

import android.content.Intent
import android.graphics.RectF
import android.view.View
import androidx.camera.core.ZoomState
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.zenrolio.photocalc.camera.BaseCameraActivity
import com.zenrolio.photocalc.education.PhotocalcEducationActivity

/** The camera button: captures the part of the photo inside the crop frame. */
class CaptureClickListener(private val activity: BaseCameraActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.getSource().onUserAction()
        val transform = activity.binding.previewView.outputTransform ?: return
        val frame = RectF(activity.binding.cropView.frameRect)
        activity.cameraController.takePicture(
            ContextCompat.getMainExecutor(activity),
            PhotoCaptureCallback(transform, frame, activity)
        )
    }
}

/** Pads the camera controls by the system bars (the activity draws edge to edge). */
class CameraInsetsListener(private val activity: BaseCameraActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        activity.binding.container.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}

/** The gallery button: picks a photo instead of taking one. */
class GalleryClickListener(private val activity: BaseCameraActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.getSource().onUserAction()
        activity.startActivityForResult(
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), BaseCameraActivity.REQUEST_GALLERY
        )
    }
}

/** The info button: shows how Photocalc works. */
class InfoClickListener(private val activity: BaseCameraActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.getSource().onUserAction()
        PhotocalcEducationActivity.start(activity, "photocalc")
    }
}

/** Moving a corner of the crop frame is a user action. */
class CornersChangedListener(private val activity: BaseCameraActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.getSource().onUserAction()
    }
}

/** Moves the zoom slider with the camera's zoom, without sending the change back to the camera. */
class ZoomStateCallback(private val activity: BaseCameraActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(zoomState: Any?) {
        val state = zoomState as? ZoomState ?: return
        activity.suppressZoomUpdates = true
        activity.binding.zoomSeekBar.progress = (state.linearZoom * 100).toInt()
        activity.suppressZoomUpdates = false
    }
}
