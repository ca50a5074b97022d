/*
 * Callback for a video encoder setup result: failure logs a warning under the VideoEncoderSession
 * tag and then terminates the held EncoderSession.
 */
package unnamed;

public final class VideoEncoderCallback implements ResultCallback2 {

	public final EncoderSession encoderSession;

	public VideoEncoderCallback(EncoderSession encoderSession) {
		this.encoderSession = encoderSession;
	}

	@Override
	public final void onFailure(Throwable th) {
		LogHelper.warn("VideoEncoderSession", "VideoEncoder configuration failed.", th);
		// Terminate runs after logging, whatever exception caused the failure.
		this.encoderSession.terminate();
	}

	@Override
	public final void onSuccess(Object object) {
		EncoderHandle handle = (EncoderHandle) object;
	}
}
