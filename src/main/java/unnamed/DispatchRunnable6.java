/*
 * One Runnable that does one of two jobs, chosen by kind. Kind 0 applies an enabled flag to a
 * camera feature control and registers a capture-result listener that will complete a future. Any
 * other kind passes the string, flag and second object to a static call. first and second are cast
 * according to kind, so the constructor arguments must match it.
 */
package unnamed;

import androidx.camera.core.CameraControl;

import com.inmobi.media.N4;

public final class DispatchRunnable6
implements Runnable {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public DispatchRunnable6(Object object, int n, Object object2, boolean bl) {
        this.kind = n;
        this.first = object;
        this.flag = bl;
        this.second = object2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraFeatureControl control = (CameraFeatureControl)this.first;
                boolean bl = this.flag;
                CaptureCallbacks.Completer completer = (CaptureCallbacks.Completer)this.second;
                CaptureResults captureResults = control.cameraControl;
                CaptureResultListener resultListener = control.resultListener;
                // Detaches the listener left by an earlier request before the control's state
                // changes.
                captureResults.captureCallbackSet.listeners.remove(resultListener);
                control.enabled = bl;
                // With the camera inactive, the future fails with OperationCanceledException and
                // no session update is submitted; the flag is still stored.
                if (!control.active) {
                    completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                } else {
                    // The new listener receives the value returned by the session update along
                    // with the completer. It replaces resultListener, so the next run can detach
                    // it.
                    long l = control.cameraControl.submitSessionUpdate();
                    CaptureResultListener listener = control.resultListener = new CaptureResultListener(control, l, completer);
                    control.cameraControl.addCaptureResultListener(listener);
                }
                return;
            }
            default: {
                com.inmobi.media.h2.c((String)this.first, this.flag, (N4)this.second);
                return;
            }
        }
    }
}
