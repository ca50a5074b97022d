/*
 * Immutable value holding the executor and handler used for camera threads. Null arguments are
 * rejected at construction. `equals` and `hashCode` compare only those two values.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class CameraThreadConfigImpl extends ExecutorHandlerProvider {

    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    public CameraThreadConfigImpl(Executor cameraExecutor, Handler schedulerHandler) {
        // Both arguments must be non-null; each null is reported with its own message through a
        // NullPointerException.
        if (cameraExecutor == null) {
            Intrinsics.throwJavaNpe("Null cameraExecutor");
            throw null;
        }
        this.cameraExecutor = cameraExecutor;
        if (schedulerHandler != null) {
            this.schedulerHandler = schedulerHandler;
        } else {
            Intrinsics.throwJavaNpe("Null schedulerHandler");
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any ExecutorHandlerProvider, not only this class, by comparing through
        // its getters.
        if (obj instanceof ExecutorHandlerProvider) {
            ExecutorHandlerProvider ExecutorHandlerProvider = (ExecutorHandlerProvider) obj;
            return cameraExecutor.equals(ExecutorHandlerProvider.getExecutor()) && schedulerHandler.equals(
                    ExecutorHandlerProvider.getHandler());
        }
        return false;
    }

    public final Executor getExecutor() {
        return cameraExecutor;
    }

    public final Handler getHandler() {
        return schedulerHandler;
    }

    public final int hashCode() {
        // Mixes the two hashes with the multiplier 1000003, folding in the executor first and the
        // handler last; this matches equals, which uses the same two values.
        return schedulerHandler.hashCode() ^ ((cameraExecutor.hashCode() ^ 1000003) * 1000003);
    }

    public final String toString() {
        return "CameraThreadConfig{cameraExecutor=" + cameraExecutor + ", schedulerHandler=" + schedulerHandler + "}";
    }
}
