/*
 * Wraps a Surface that already exists as a DeferrableSurface. f() therefore returns a future that
 * is already complete with that surface, so callers never wait on it.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

public final class DeferredSurface extends DeferrableSurface {
    public final Surface surface;

    public DeferredSurface(Surface surface, int i) {
        this.surface = surface;
    }

    @Override // androidx.camera.core.impl.DeferrableSurface
    public final ListenableFuture<Surface> f() {
        return FutureUtils.immediateFuture(this.surface);
    }
}
