/*
 * Contract for a camera capture session: it exposes its settings, a close future, camera state and
 * device, and lets callers submit repeating or burst requests, stop or abort them, and close.
 * StateCallback delivers session lifecycle events, and SessionParams bundles what is needed to
 * create a session.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public interface CameraSessionCallbacks {

    SessionSettings getConfig();

    ListenableFuture<Void> getCloseFuture();

    CameraState getCameraState();

    CameraDevice getDevice();

    /**
     * Both submission methods pass CameraAccessException to the caller and return an int; burst
     * requests arrive as a raw ArrayList.
     */
    int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback listener) throws CameraAccessException;

    int captureBurst(ArrayList requests, CameraCaptureSession.CaptureCallback listener) throws CameraAccessException;

    void setRepeatingMode(int mode);

    void abortCaptures();

    void stopRepeating() throws CameraAccessException;

    void close();

    /**
     * Every method has an empty body, so a subclass overrides only the lifecycle events it
     * handles.
     */
    public abstract class StateCallback {

        public void onOpened(CameraSessionCallbacks session) {
        }

        public void onConfigured(CameraSessionCallbacks session) {
        }

        public void onConfigureFailed(CameraSessionCallbacks session) {
        }

        public void onReady(CameraSessionCallbacks session) {
        }

        public void onActive(CameraSessionCallbacks session) {
        }

        public void onCaptureQueueEmpty(CameraSessionCallbacks session) {
        }

        public void onClosed(CameraSessionCallbacks session) {
        }

        public void onSurfacePrepared(CameraSessionCallbacks session, Surface surface) {
        }
    }

    public final class SessionParams {

        public final Handler handler;
        public final CaptureSessionContainer sessionConfig;
        public final CameraDeviceContainer deviceConfig;
        public final StreamConfig inputConfig;
        public final StreamConfig outputConfig;
        public final CallbackNode callback;

        /**
         * Argument order (node, device container, input, output, session container, handler)
         * differs from field order, so callers must follow the parameter list; all fields are
         * final and set once here.
         */
        public SessionParams(CallbackNode node, CameraDeviceContainer cameraDeviceContainer, StreamConfig inputConfig, StreamConfig outputConfig, CaptureSessionContainer cameraCaptureSessionContainer, Handler handler) {
            this.sessionConfig = cameraCaptureSessionContainer;
            this.deviceConfig = cameraDeviceContainer;
            this.handler = handler;
            this.callback = node;
            this.inputConfig = inputConfig;
            this.outputConfig = outputConfig;
        }
    }
}
