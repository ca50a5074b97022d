/*
 * Picks a camera device implementation by platform level and moves device state callbacks onto an
 * executor. On API 28 and up the device is wrapped without a handler. Below 28 the handler is
 * packed into HandlerParams, with a separate implementation for 24 to 27. ExecutingStateCallback
 * turns each CameraDevice.StateCallback event into a task posted to the executor, so the wrapped
 * callback runs wherever that executor runs its tasks.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class CameraDeviceCompat {
   public final CameraDeviceImplBase cameraDeviceImpl;

   public CameraDeviceCompat(CameraDevice device, Handler handler) {
      if(Build.VERSION.SDK_INT >= 28) {
         // requireNonNull makes a null device fail here with NullPointerException on API 28 and
         // up. The null second argument takes the place that the older paths fill with handler
         // params.
         this.cameraDeviceImpl = new CameraDeviceImplApi28(Objects.requireNonNull(device), null);
      } else if(Build.VERSION.SDK_INT >= 24) {
         this.cameraDeviceImpl = new CameraDeviceImplApi24(device, new LegacyCameraDeviceImpl.HandlerParams(handler));
      } else {
         this.cameraDeviceImpl = new CameraDeviceImplBase(device, new LegacyCameraDeviceImpl.HandlerParams(handler));
      }

   }

   /**
    * Single-method hook for configuring a capture session. Implementations may throw
    * CameraAccessExceptionCompat, which callers must handle.
    */
   public interface SessionConfigurer {
      void configure(CaptureSessionConfig config) throws CameraAccessExceptionCompat;
   }

   public static final class ExecutingStateCallback extends CameraDevice.StateCallback {
      public final CameraDevice.StateCallback callback;
      public final Executor executor;

      public ExecutingStateCallback(Executor executor, CameraDevice.StateCallback callback) {
         this.executor = executor;
         this.callback = callback;
      }

      @Override
      public final void onClosed(CameraDevice device) {
         // The event and its device are captured in the task before posting, so the callback
         // receives them even though it runs later on the executor.
         ClosedCallbackTask task = new ClosedCallbackTask(1, this, device);
         this.executor.execute(task);
      }

      @Override
      public final void onDisconnected(CameraDevice device) {
         DisconnectedCallbackTask task = new DisconnectedCallbackTask(0, this, device);
         this.executor.execute(task);
      }

      @Override
      public final void onError(CameraDevice device, int error) {
         ErrorCallbackTask task = new ErrorCallbackTask(this, device, error);
         this.executor.execute(task);
      }

      @Override
      public final void onOpened(CameraDevice device) {
         OpenedCallbackTask task = new OpenedCallbackTask(0, this, device);
         this.executor.execute(task);
      }
   }
}
