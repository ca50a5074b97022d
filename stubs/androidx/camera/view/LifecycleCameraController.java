// Stand-in for CameraX's LifecycleCameraController: the camera is open while bound to a lifecycle.
package androidx.camera.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.camera.core.impl.utils.Threads;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraController extends CameraController {
    private LifecycleOwner lifecycleOwner;

    public LifecycleCameraController(Context context) {
        super(context);
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        Threads.checkMainThread();
        this.lifecycleOwner = lifecycleOwner;
        // As with a real camera, it opens only with the CAMERA permission.
        cameraOpen = context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void unbind() {
        Threads.checkMainThread();
        lifecycleOwner = null;
        cameraOpen = false;
    }
}
