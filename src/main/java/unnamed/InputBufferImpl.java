/*
 * Wraps one MediaCodec input slot, chosen by index, with a future that settles when the slot is
 * handed back to the codec. Callers set the presentation time and end-of-stream mark first, then
 * call isActive to queue the buffer; after submission both setters fail through StateErrors.fail.
 * The future completes normally when queueing succeeds and exceptionally when the codec throws
 * IllegalStateException.
 */
package unnamed;

import android.media.MediaCodec;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class InputBufferImpl implements ClosableFutureSource {

	/**
	 * Settles the linked future from isActive; the same object is the completion created in the
	 * constructor.
	 */
	public final FutureAdapter.Completion<Void> completer;
	public final ByteBuffer mBuffer;
	public final FutureAdapter.LinkedFuture future;

	/**
	 * Slot index given to MediaCodec both to fetch the buffer and to queue it back.
	 */
	public final int mIndex;
	public final MediaCodec mMediaCodec;

	public boolean mEndOfStream = false;
	public long mPresentationTimeUs = 0L;
	/**
	 * One-way flag: the first isActive call sets it, and from then on the setters refuse changes.
	 */
	public final AtomicBoolean mSubmitted = new AtomicBoolean(false);

	public InputBufferImpl(MediaCodec mediaCodec, int index) {
		Objects.requireNonNull(mediaCodec);
		this.mMediaCodec = mediaCodec;
		// A negative index is rejected before the codec is asked for the buffer.
		Utils.checkArgumentNonnegative(index);
		this.mIndex = index;
		this.mBuffer = mediaCodec.getInputBuffer(index);
		AtomicReference reference = new AtomicReference<>();
		FutureAdapter.Completion completion = new FutureAdapter.Completion<>();
		FutureAdapter.LinkedFuture linkedFuture = new FutureAdapter.LinkedFuture<>(completion);
		// The completion and future reference each other, so completing one settles the other.
		completion.future = linkedFuture;
		completion.tag = BufferTerminationCallback.class;
		try {
			reference.set(completion);
			completion.tag = "Terminate InputBuffer";
		} catch (Exception e) {
			linkedFuture.completeExceptionally(e);
		}
		this.future = linkedFuture;
		// Reads back the completion stored above; requireNonNull fails the constructor if none was
		// stored.
		FutureAdapter.Completion attached = (FutureAdapter.Completion) reference.get();
		Objects.requireNonNull(attached);
		this.completer = attached;
	}

	@Override
	public final void stop() {
		// End of stream can only be marked before submission; it becomes flag 4 when isActive
		// queues the buffer.
		if (!this.mSubmitted.get()) {
			this.mEndOfStream = true;
			return;
		}
		StateErrors.fail("The buffer is submitted or canceled.");
	}

	@Override
	public final ListenableFuture<Void> getFuture() {
		// Callers receive the termination future through FutureUtils.nonCancelling rather than the
		// linked future itself.
		return FutureUtils.nonCancelling(this.future);
	}

	@Override
	public final boolean isActive() {
		FutureAdapter.Completion<Void> completer = this.completer;
		Buffer buffer = this.mBuffer;
		// getAndSet lets only the first call queue the buffer; any later call returns false
		// without touching the codec.
		if (this.mSubmitted.getAndSet(true)) {
			return false;
		}
		// The buffer's position and limit are passed as offset and size, with the stored time and
		// mark.
		try {
			// flag 4 marks the end of stream
			this.mMediaCodec.queueInputBuffer(this.mIndex, buffer.position(), buffer.limit(), this.mPresentationTimeUs,
					this.mEndOfStream ? 4 : 0);
			completer.complete(null);
			return true;
		} catch (IllegalStateException e) {
			// mSubmitted stays true after a failed queue, so the buffer cannot be retried.
			completer.completeExceptionally(e);
			return false;
		}
	}

	@Override
	public final void scheduleRelease(long presentationTimeUs) {
		if (!this.mSubmitted.get()) {
			// Negative times are rejected; the value is used only when isActive queues the buffer.
			Utils.checkArgument(presentationTimeUs >= 0L);
			this.mPresentationTimeUs = presentationTimeUs;
			return;
		}
		StateErrors.fail("The buffer is submitted or canceled.");
	}
}
