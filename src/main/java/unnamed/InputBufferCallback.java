/*
 * Handles the result of acquiring an encoder input buffer: failure goes to the owning
 * CodecEncoder's handleError, success stamps, marks and submits the buffer.
 */
package unnamed;

public final class InputBufferCallback implements ResultCallback2 {

	public final Object owner;

	public InputBufferCallback(Object object) {
		this.owner = object;
	}

	@Override
	public void onFailure(Throwable th) {
		((CodecEncoder) this.owner).handleError(0, "Unable to acquire InputBuffer.", th);
	}

	@Override
	public void onSuccess(Object object) {
		ClosableFutureSource buffer = (ClosableFutureSource) object;
		CodecEncoder encoder = (CodecEncoder) this.owner;
		// Microsecond timestamp from nanoTime; for InputBufferImpl, the time and end-of-stream
		// mark must be set before isActive queues the buffer, since both setters fail after
		// submission.
		buffer.scheduleRelease(System.nanoTime() / 1000L);
		buffer.stop();
		buffer.isActive();
		// The CodecFailureCallback runs on the encoder's executor once the buffer's termination
		// future settles.
		FutureUtils.addCallback(buffer.getFuture(), new CodecFailureCallback(this), encoder.encoderExecutor);
	}
}
