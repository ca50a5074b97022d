/*
 * One Runnable carries several unrelated deferred tasks, chosen by kind, with two untyped
 * arguments that each case casts to its own types. The cases release a surface and its texture,
 * deliver a pending result, run image processing and post its outcome to the main thread, hand a
 * captured image to a consumer, and stamp or clear view tags. Kind 1 and the default case forward
 * their arguments to library calls. Whoever builds the runnable must pair each kind with arguments
 * of the matching types.
 */
package unnamed;

import java.util.function.Consumer;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.ImageCaptureException;

import com.inmobi.media.D5;
import com.inmobi.media.Y9;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   public DispatchRunnable(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;

      // Each case casts first and second to the types its kind expects, so a wrong pairing throws
      // ClassCastException when the runnable runs, not when it is built.
      switch(kind) {
      case 0: {
         Surface surface = (Surface) first;
         SurfaceTexture surfaceTexture = (SurfaceTexture) second;
         surface.release();
         surfaceTexture.release();
         return;
      }
      case 1:
         D5.a((D5) first, (String) second);
         return;
      case 2: {
         PendingResults.Pending pending = (PendingResults.Pending) first;
         PendingResults.Result result = (PendingResults.Result) second;
         ResultSink.Consumer listener = pending.listener;
         // The listener runs only while the pending entry's active flag is set, so a result that
         // arrives after the flag is cleared is dropped.
         if (pending.active.get()) {
            listener.onResult(result.value);
         }
         return;
      }
      case 3: {
         ImageProcessor processor = (ImageProcessor) first;
         ImageProcessor.Request request = (ImageProcessor.Request) second;
         ImageCallback callback = request.getCallback();

         try {
            // process() may throw ImageCaptureException without declaring it
            if (false) {
               throw (ImageCaptureException) null;
            }
            // Processing runs on whatever thread executes this runnable; only the callback, for
            // success or for failure, is moved to the main thread.
            androidx.camera.core.d image = processor.process(request);
            ExecutorProvider.mainThreadExecutor().execute(new ProcessorResultRunnable(0, callback, image));
         } catch (ImageCaptureException e) {
            ExecutorProvider.mainThreadExecutor().execute(new IndexedRunnable(5, callback, e));
         } catch (OutOfMemoryError e2) {
            ImageCaptureException error = new ImageCaptureException(0, "Processing failed due to low memory.", e2);
            ExecutorProvider.mainThreadExecutor().execute(new IndexedRunnable(5, callback, error));
         } catch (RuntimeException e3) {
            ImageCaptureException error = new ImageCaptureException(0, "Processing failed.", e3);
            ExecutorProvider.mainThreadExecutor().execute(new IndexedRunnable(5, callback, error));
         }

         return;
      }
      case 4: {
         // The consumer is read from the atomic reference at run time, so it is whichever consumer
         // was set last before this ran.
         CapturedImage image = (CapturedImage) first;
         ((ResultConsumer) ((AtomicReference) second).get()).accept(new CapturedImageResult(image));
         return;
      }
      case 5: {
         ViewTagKeys keys = (ViewTagKeys) first;
         View[] views = (View[]) second;
         // A key of -1 turns that step off; each view gets its own nanoTime reading.
         if (keys.timestampKey != -1) {
            for (View view : views) {
               view.setTag(keys.timestampKey, System.nanoTime());
            }
         }

         // Clearing runs after stamping, so if both keys are equal the tag ends up null.
         if (keys.clearKey != -1) {
            for (View view : views) {
               view.setTag(keys.clearKey, null);
            }
         }

         return;
      }
      // Kind 1 and every other unlisted kind, including negative ones, end in a library call.
      default:
         Y9.a((UnaryFunction) first, (Y9) second);
      }
   }
}
