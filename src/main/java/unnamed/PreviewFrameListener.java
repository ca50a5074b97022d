/*
 * Cleanup callback run when a preview surface request finishes. It clears the controller's
 * transformation listener and executor under the controller's lock. It then detaches and releases
 * the SurfaceTexture and the Surface. Last, it decrements the session's active surface count and
 * asks the session to release itself if idle.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class PreviewFrameListener implements ValueConsumer
{
    public final PreviewSurfaceRequest previewController;
    public final SurfaceSession session;
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;
    
    public PreviewFrameListener(final SurfaceSession session, final PreviewSurfaceRequest previewController, final SurfaceTexture surfaceTexture, final Surface surface) {
        this.session = session;
        this.previewController = previewController;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }
    
    @Override
    public final void accept(final Object o) {
        final SurfaceSession session = this.session;
        final PreviewSurfaceRequest previewController = this.previewController;
        final SurfaceTexture surfaceTexture = this.surfaceTexture;
        final Surface surface = this.surface;
        final PreviewSurfaceRequest.Result result = (PreviewSurfaceRequest.Result)o;
        // The listener and executor are cleared together under the controller's lock so no other
        // holder of that lock sees one cleared without the other.
        synchronized (previewController.lock) {
            previewController.transformationListener = null;
            previewController.transformationExecutor = null;
        }
        // The frame listener is removed before the texture is released, so no frame callback stays
        // attached to the released texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // The count is decremented before releaseIfIdle so the idle check already excludes this
        // surface.
        --session.activeSurfaceCount;
        session.releaseIfIdle();
    }
}
