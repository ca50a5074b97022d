/*
 * Tears down one texture-backed output once its request reports a result. The frame listener is
 * cleared, the SurfaceTexture and Surface are released, and the provider's open-surface count
 * drops by one before it checks whether it can release itself.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaseConsumer2 implements ValueConsumer<SurfaceOutputRequest.Result> {
    public final TextureSurfaceProvider queue;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceReleaseConsumer2(TextureSurfaceProvider surfaceTextureProvider, SurfaceTexture surfaceTexture, Surface surface) {
        this.queue = surfaceTextureProvider;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(SurfaceOutputRequest.Result result) {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        TextureSurfaceProvider provider = this.queue;
        provider.openSurfaceCount--;
        provider.releaseIfDone();
    }
}
