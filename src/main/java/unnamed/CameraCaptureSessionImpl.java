/*
 * Issues repeating and burst capture requests on a wrapped session with an executor and listener;
 * both overrides forward straight to the session kept by the superclass and return its int result
 * unchanged.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;

public final class CameraCaptureSessionImpl extends CameraCaptureSessionWrapper {

    public CameraCaptureSessionImpl(CameraCaptureSession session,
            CameraCaptureSessionWrapper.HandlerHolder handlerHolder) {
        super(session, handlerHolder);
    }

    @Override
    public final int startRepeating(CaptureRequest request,
            Executor2 executor, CameraCaptureSession.CaptureCallback listener)
            throws CameraAccessException {
        // The handler holder given to the constructor plays no part in this call; only the
        // executor and listener are passed along.
        return mCameraCaptureSession.setSingleRepeatingRequest(request, executor, listener);
    }

    @Override
    public final int startBurst(ArrayList requests,
            Executor2 executor, CameraCaptureSession.CaptureCallback listener)
            throws CameraAccessException {
        return mCameraCaptureSession.captureBurstRequests(requests, executor, listener);
    }
}
