/*
 * Exposes one constant, built from the Executor type and the id
 * camerax.core.thread.backgroundExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CameraThreadConfig extends androidx.camera.core.impl.v {
    public static final androidx.camera.core.impl.c BACKGROUND_EXECUTOR = androidx.camera.core.impl.k.a.a(Executor.class, "camerax.core.thread.backgroundExecutor");
}
