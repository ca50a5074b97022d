/*
 * Runs one of eight deferred callbacks, picked by type. The other two fields are cast to that
 * branch's expected types. Any Throwable thrown inside run(), checked ones included, is rethrown
 * unchanged and not wrapped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraDevice;

import androidx.camera.view.e;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.P1;
import com.inmobi.media.Q6;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.ArrayList;

/**
 * Runs one of several deferred callbacks; the type selects which.
 */
public final class MultiTaskRunnable implements Runnable{
	public final int type;
	public final Object kind;
	public final Object object;

	public MultiTaskRunnable(int type, Object s, Object s2) {
		this.type = type;
		kind = s;
		object = s2;
	}

	public final void run() {
		try {
			int k = type;
			Object arg = object;
			Object obj = kind;
			// Types 0 to 6 select a branch, and any other value goes to the default.
			switch(k) {
				case 0: {
					DeviceCallbacks.ExecutingStateCallback stateCallback = (DeviceCallbacks.ExecutingStateCallback)obj;
					CameraDevice cameraDevice = (CameraDevice) arg;
					stateCallback.callback.onOpened(cameraDevice);
					break;
				}

				case 1: {
					ResultDispatcher.Receiver receiver = (ResultDispatcher.Receiver)obj;
					ArrayList list = (ArrayList)arg;
					receiver.consumer.accept(list);
					break;
				}

				case 2: {
					InMobiSdk.c(
							(SdkInitializationListener)obj,
							(String)arg);
					break;
				}

				case 3: {
					StateObservable observable = (StateObservable)obj;
					CaptureCallbacks.Completer completer = (CaptureCallbacks.Completer)arg;
					StateObservable.Result result = (StateObservable.Result)(observable.liveData.getValue());
					// A live data that has not yet received a value fails the completer rather
					// than completing it with null.
					if (result == null) {
						completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
					} else {
						completer.set(result.value);
					}
					break;
				}

				case 4: {
					PostviewNode node = (PostviewNode)obj;
					PostviewNode.InputPacket packet = (PostviewNode.InputPacket)arg;
					int format = node.config.format;
					// Only formats 35 and 256 pass. The message calls them YUV and JPEG, and any
					// other value makes checkArgument fail before the packet is touched.
					ArgumentChecks.checkArgument(
							format == 35 || format == 256,
							"Postview only support YUV and JPEG output formats. Output format: " +
							format);
					CaptureRequestHandle request = (CaptureRequestHandle) (packet.getRequest());
					try {
						ImagePacket image =
								(ImagePacket)(node.packetMapper.apply(packet));
						Bitmap bitmap = (Bitmap)(node.bitmapMapper.apply(image));
						// The packet is first mapped to an image and then to a bitmap, and the
						// bitmap is delivered to the request on the main thread.
						EventTypeFormatter.mainThreadExecutor()
								.execute(new DispatchRunnable(3, request, bitmap));
					} catch (Exception failure) {
						// When either mapping fails, the input image is closed here and the
						// failure is logged, so it is not propagated.
						packet.getImage().close();
						Logger3.error(
								"ProcessingNode",
								"process postview input packet failed.",
								failure);
					}
					break;
				}

				case 5: {
					Q6.a(
							(P1)obj,
							(Q6)arg);
					break;
				}

				case 6: {
					e view = (e)obj;
					CameraSurfaceRequest request = (CameraSurfaceRequest) arg;
					CameraSurfaceRequest current = view.h;
					// The current request and its companion field are cleared only when the
					// finished request is still the current one, so a newer request is left in
					// place.
					if (current != null && current == request) {
						view.h = null;
						view.g = null;
					}

					// Whatever the request, any pending operation is cancelled and dropped.
					PendingOperation pending = view.l;
					if (pending != null) {
						pending.cancel();
						view.l = null;
					}
					break;
				}

				default: {
					com.inmobi.media.y5.y((com.inmobi.media.y5)obj, (AdMetaInfo) arg);
					break;
				}
			}

		} catch (Throwable th) {
			// Rethrows the original Throwable without wrapping it.
			throw rethrow(th);
		}
	}

	/**
	 * Generic type inference lets this throw any Throwable, checked ones included, without
	 * declaring it. The RuntimeException return type only lets callers write "throw rethrow(th)".
	 */
	private static<T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T)throwable;
	}
}
