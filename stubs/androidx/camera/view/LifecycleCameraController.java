// Stand-in for CameraX's LifecycleCameraController: the camera is open while bound to a lifecycle.
package androidx.camera.view;

import android.content.Context;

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
        cameraOpen = true;
    }

    public void unbind() {
        Threads.checkMainThread();
        lifecycleOwner = null;
        cameraOpen = false;
    }
}
