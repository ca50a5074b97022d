/*
 * Output contract: set a callback and surface output, reconfigure to a sensor size asynchronously,
 * then release.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FrameSink {

    void setCallback(ProcessingCallback callback);

    void setConfig(SurfaceOutput surfaceOutput);

    ListenableFuture<Void> reconfigure(int sensorWidth, int sensorHeight);

    void release();
}
