/*
 * Callback that rebuilds a shared-stream use case's pipeline from values captured at construction.
 * When it is invoked while the use case is attached to a camera, it tears down the current
 * pipeline and builds a new one from the stored id, tag, config and two surfaces. It then installs
 * that pipeline as the session config, signals a reset, and resets each child use case.
 */
package unnamed;

import java.util.Iterator;

public final class SessionUpdateCallback implements androidx.camera.core.impl.w.d {
    public final SharedStreamUseCase session;
    public final String configId;
    public final String tag;
    public final androidx.camera.core.impl.z config;
    public final androidx.camera.core.impl.x primarySurface;
    public final androidx.camera.core.impl.x secondarySurface;

    public SessionUpdateCallback(SharedStreamUseCase session, String configId, String tag, androidx.camera.core.impl.z config, androidx.camera.core.impl.x primarySurface, androidx.camera.core.impl.x secondarySurface) {
        this.session = session;
        this.configId = configId;
        this.tag = tag;
        this.config = config;
        this.primarySurface = primarySurface;
        this.secondarySurface = secondarySurface;
    }

    @Override // androidx.camera.core.impl.w.d
    public final void a(androidx.camera.core.impl.w sessionConfig) {
        final SharedStreamUseCase self = session;
        // With no camera attached, the callback does nothing.
        if (self.getCamera() != null) {
            self.clearPipeline();
            self.updateSessionConfig(self.createPipeline(configId, tag, config, primarySurface, secondarySurface));
            self.notifyReset();
            ChildUseCaseAdapter queue = self.childAdapter;
            queue.getClass();
            // Child resets are guarded by a main-thread check before the loop starts.
            ThreadChecks.checkMainThread();
            Iterator<CameraUseCase> it = queue.children.iterator();
            while (it.hasNext()) {
                queue.resetChild(it.next());
            }
        }
    }
}
