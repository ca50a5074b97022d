/*
 * Turns camera capture callbacks into the outcome of a single completer. Cancellation and failure
 * complete it with an ImageCaptureException, and a completed capture completes it with null. The
 * configuration id and metadata are not used.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

public final class CaptureCallbackAdapter extends CaptureCallback {
    public final CaptureCallbacks.Completer completer;

    public CaptureCallbackAdapter(CaptureCallbacks.Completer completer) {
        super();
        this.completer = completer;
    }

    @Override
    public final void onCaptureCancelled(int captureConfigId) {
        // Code 3 with a fixed message marks cancellation as distinct from failure, which uses code
        // 2.
        ImageCaptureException exception = new ImageCaptureException(3, "Capture request is cancelled because camera is closed", null);
        this.completer.setException(exception);
    }

    @Override
    public final void onCaptureCompleted(int captureConfigId, ImageMetadata imageMetadata) {
        // Success carries no value; waiters only learn that the capture finished.
        this.completer.set(null);
    }

    @Override
    public final void onCaptureFailed(int captureConfigId, CaptureFailure failure) {
        // Puts the failure's reason code in the message, e.g. reason 1 gives "Capture request
        // failed with reason 1".
        String reason = "Capture request failed with reason " + failure.reason;
        ImageCaptureException exception = new ImageCaptureException(2, reason, null);
        this.completer.setException(exception);
    }
}
