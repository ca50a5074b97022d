/*
 * CaptureListener whose completion, failure and cancellation callbacks all do nothing, so every
 * capture event is ignored.
 */
package unnamed;

public final class NoOpCaptureListener extends CaptureListener {

	@Override
	public final void onCaptureCompleted(int i, ImageMetadata imageMetadata) {
	}

	@Override
	public final void onCaptureFailed(int i, CaptureFailure captureFailure) {
	}

	@Override
	public final void onCaptureCancelled(int i) {
	}
}
