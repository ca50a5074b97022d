/*
 * Packs several unrelated deferred tasks into one Runnable: id picks the task, and first and
 * second are cast to the types that task needs. Some cases forward straight to a static method.
 * Others complete or cancel capture futures, check a surface's termination, report a capture
 * failure to its callback or pass a surface to a listener. A caller must pair each id with
 * matching argument types, or run throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.DeferrableSurface;

import com.inmobi.media.D5;
import com.inmobi.media.Pa;
import com.inmobi.media.Sa;
import com.inmobi.media.V0;

public final class DispatchRunnable5 implements Runnable {

    public final int id;
    public final Object first;
    public final Object second;

    public DispatchRunnable5(int i, Object obj, Object obj2) {
        id = i;
        first = obj;
        second = obj2;
    }

    @Override
    public final void run() {
        // Ids 0 to 6 have their own cases, and any other value, negative included, falls to
        // default.
        switch (id) {
            case 0:
                D5.c((D5) first, (String) second);
                return;
            case 1:
                DeferrableSurface deferrableSurface = (DeferrableSurface) first;
                String stackTrace = (String) second;
                Size size = DeferrableSurface.k;
                try {
                    deferrableSurface.e.get();
                    deferrableSurface.e(DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    Logger3.error("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
                    synchronized (deferrableSurface.a) {
                        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", new Object[]{deferrableSurface, Boolean.valueOf(deferrableSurface.c), Integer.valueOf(deferrableSurface.b)}), e);
                        throw illegalArgumentException;
                    }
                }
            case 2:
                ResultHolder.Entry entry = (ResultHolder.Entry) first;
                ((CaptureCallbacks.Completer) second).set(entry.result);
                return;
            case 3:
                CaptureCallbacks.Completer completer = (CaptureCallbacks.Completer) first;
                CaptureCallbacks.SettableFuture settableFuture = (CaptureCallbacks.SettableFuture) second;
                // The completer is resolved with null first, then the settable future is cancelled
                // with interruption allowed.
                completer.set(null);
                settableFuture.cancel(true);
                return;
            case 4:
                Pa.a((Pa) first, (Sa) second);
                return;
            case 5:
                ImageCaptureTask task = (ImageCaptureTask) first;
                ImageCaptureException imageCaptureException = (ImageCaptureException) second;
                CaptureLifecycle captureLifecycle = task.lifecycle;
                // Must run on the main thread, and this is checked again before the callback is
                // read.
                ThreadChecker.checkMainThread();
                // An aborted lifecycle drops the failure. Otherwise the image future must already
                // be done, the lifecycle is marked done, and the exception goes to the callback on
                // its own executor through a DispatchRunnable with id 8.
                if (!captureLifecycle.aborted) {
                    Preconditions.checkState(captureLifecycle.captureRequest.imageFuture.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    captureLifecycle.markDone();
                    ThreadChecker.checkMainThread();
                    CaptureResultCallback callback = captureLifecycle.callback;
                    callback.getExecutor().execute(new DispatchRunnable(8, callback, imageCaptureException));
                    return;
                }
                return;
            case 6:
                V0.a((Context) first, (V0) second);
                return;
            default:
                SurfaceRequestHolder holder = (SurfaceRequestHolder) first;
                Surface surface = (Surface) second;
                // Default case: the surface is handed to the holder's listener.
                holder.surfaceListener.onSurface(surface);
                return;
        }
    }
}
