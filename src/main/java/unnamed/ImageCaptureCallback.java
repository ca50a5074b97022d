/*
 * Recovers a camera image-capture use case after its session reports an error. If the use case
 * still has a camera, it pauses the picture-taking manager, and it aborts a capture still in
 * progress and puts that request back at the front of the queue. It then rebuilds the capture
 * pipeline from the current config and stream spec, pushes the new session config and signals a
 * reset. Last it unpauses the manager and issues the next request. Every change to the manager's
 * state is checked to run on the main thread.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class ImageCaptureCallback implements SessionConfig.ErrorListener {
    public final ImageCapture owner;

    public ImageCaptureCallback(ImageCapture imageCapture) {
        this.owner = imageCapture;
    }

    @Override
    public final void onError(SessionConfig sessionConfig) {
        ImageCapture capture = this.owner;
        // With no camera attached there is no pipeline to rebuild, so the error is ignored.
        if (capture.getCamera() == null) {
            return;
        }
        // Pause taking pictures; a request still in progress is aborted and queued again.
        TakePictureManager manager = capture.takePictureManager;
        Threads.checkMainThread();
        // Paused is set before the retry below, which calls issueNextRequest while the flag is
        // still true.
        manager.paused = true;
        RequestWithCallback request = manager.capturingRequest;
        if (request != null) {
            Threads.checkMainThread();
            // A request whose capture future is already done is left alone; only an unfinished one
            // is aborted.
            if (!request.captureFuture.delegate.isDone()) {
                ImageCaptureException exception = new ImageCaptureException(3, "The request is aborted silently and retried.",
                        null);
                Threads.checkMainThread();
                request.isAborted = true;
                RequestFuture captureRequestFuture = request.captureRequestFuture;
                Objects.requireNonNull(captureRequestFuture);
                // Cancels the in-flight capture request, fails the capture completer with error
                // code 3 and completes the other completer with null.
                captureRequestFuture.cancel(true);
                request.captureCompleter.setException(exception);
                request.completeCompleter.set(null);
                TakePictureManager retryControl = request.retryControl;
                TakePictureRequest takePictureRequest = request.takePictureRequest;
                Threads.checkMainThread();
                Logger.d("TakePictureManager", "Add a new request for retrying.");
                // addFirst puts the aborted request ahead of any queued ones, so it is retried
                // first.
                retryControl.newRequests.addFirst(takePictureRequest);
                retryControl.issueNextRequest();
            }
        }
        // The old pipeline is cleared before a new one is built for the same camera id, config and
        // attached stream spec; a null stream spec throws.
        capture.clearPipeline(true);
        String s = capture.getCameraId();
        ImageCaptureConfig config = (ImageCaptureConfig) capture.currentConfig;
        StreamSpec streamSpec = capture.attachedStreamSpec;
        Objects.requireNonNull(streamSpec);
        capture.sessionConfigBuilder = capture.createPipeline(s, config, streamSpec);
        // Wraps the single rebuilt session config in an unmodifiable list for updateSessionConfig.
        ArrayList sessionConfigs = new ArrayList(1);
        Object[] configs = {capture.sessionConfigBuilder.build()};
        Objects.requireNonNull(configs[0]);
        sessionConfigs.add(configs[0]);
        capture.updateSessionConfig(Collections.unmodifiableList(sessionConfigs));
        capture.notifyReset();
        // Resume taking pictures.
        TakePictureManager resumedManager = capture.takePictureManager;
        Threads.checkMainThread();
        // Unpausing and issuing resumes the queue, starting with the requeued request if one was
        // added.
        resumedManager.paused = false;
        resumedManager.issueNextRequest();
    }
}
