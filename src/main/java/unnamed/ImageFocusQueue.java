/*
 * A bounded pool of camera frames guarded by the inherited lock. Frames that fail the settle check
 * are closed at once. An admitted frame goes to the front of the pool, and a displaced frame is
 * closed only after the lock is released.
 */
package unnamed;

public final class ImageFocusQueue extends ObjectPool<androidx.camera.core.d> {

    public ImageFocusQueue(int maxSize, ImageFactory<androidx.camera.core.d> factory) {
        super(maxSize, factory);
    }

    // Keeps only frames whose focus, exposure and white balance have settled; older frames are dropped when full.
    public final void enqueueImage(androidx.camera.core.d imageProxy) {
        try {
            FrameInfo info = imageProxy.M();
            Object obj = null;
            ImageMetadata metadata;
            // Metadata is read only through a DelegatingSessionHandle; any other frame info leaves
            // it null.
            if (info instanceof DelegatingSessionHandle) {
                metadata = ((DelegatingSessionHandle) info).delegate;
            } else {
                metadata = null;
            }
            // Focus counts as settled when it is locked or passively focused; exposure and white
            // balance must both be CONVERGED.
            if (metadata.getAfState() != AfState.LOCKED_FOCUSED && metadata.getAfState() != AfState.PASSIVE_FOCUSED ||
                    metadata.getAeState() != AeState.CONVERGED ||
                    metadata.getAwbState() != AwbState.CONVERGED) {
                imageProxy.close();
                return;
            }
            synchronized (this.lock) {
                if (this.pool.size() >= this.maxSize) {
                    // When the pool is at maxSize, the frame returned by acquire is the one
                    // displaced to make room.
                    obj = this.acquire();
                }
                this.pool.addFirst(imageProxy);
            }
            // The displaced frame is closed only when a factory is set.
            if (this.factory != null && obj != null) {
                ((androidx.camera.core.d) obj).close();
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
