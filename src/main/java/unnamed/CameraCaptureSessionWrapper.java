/*
 * Adapts a camera2 CameraCaptureSession to SessionCompat.Operations. Each request call pairs the
 * caller's executor and capture callback in a SessionCompat.ExecutorCallback and hands it to the
 * session together with the Handler from the stored HandlerHolder. Both calls return the sequence
 * id the session assigns and pass CameraAccessException through to the caller.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Objects;

public class CameraCaptureSessionWrapper implements SessionCompat.Operations {

	public final CameraCaptureSession mCameraCaptureSession;
	/**
	 * Declared as Object but cast back to HandlerHolder on every call; the final field is only
	 * ever set from the constructor's HandlerHolder argument.
	 */
	public final Object sHandlerHolder;

	public static final class HandlerHolder {

		/**
		 * Handler passed with every session call as the thread that receives the wrapper callback.
		 */
		public final Handler handler;

		public HandlerHolder(Handler handler) {
			this.handler = handler;
		}
	}

	public CameraCaptureSessionWrapper(CameraCaptureSession cameraCaptureSession, HandlerHolder handlerHolder) {
		Objects.requireNonNull(cameraCaptureSession);
		this.mCameraCaptureSession = cameraCaptureSession;
		this.sHandlerHolder = handlerHolder;
	}

	@Override
	public int setRepeatingRequest(CaptureRequest captureRequest, CallbackExecutor executor,
			CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
		// The session only sees the wrapper; the caller's executor and callback travel inside it.
		SessionCompat.ExecutorCallback callback = new SessionCompat.ExecutorCallback(executor, captureCallback);
		HandlerHolder holder = (HandlerHolder) this.sHandlerHolder;
		return this.mCameraCaptureSession.setRepeatingRequest(captureRequest, callback, holder.handler);
	}

	@Override
	public int captureBurst(ArrayList list, CallbackExecutor executor,
			CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
		// All requests in the list go out as one burst and report to the same wrapped callback.
		SessionCompat.ExecutorCallback callback = new SessionCompat.ExecutorCallback(executor, captureCallback);
		HandlerHolder holder = (HandlerHolder) this.sHandlerHolder;
		return this.mCameraCaptureSession.captureBurst(list, callback, holder.handler);
	}
}
