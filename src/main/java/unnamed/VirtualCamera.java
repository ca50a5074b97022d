/*
 * A camera that takes its live status from a delegate but exposes its own wrapped control and info
 * objects and routes listener calls to ControlCallbacks. Adding or removing capture use cases
 * throws UnsupportedOperationException. The focus, streaming and capture-result hooks do nothing,
 * and isRunning always returns false. Each listener method calls MainThread.check() before
 * forwarding.
 */
package unnamed;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraControlInternal;

import java.util.ArrayList;

public final class VirtualCamera implements CameraInterface {
    public final CameraInterface delegate;
    public final ControlCallbacks controlCallbacks;
    public final CameraControlWrapper cameraControl;
    public final CameraInfoWrapper cameraInfo;

    public VirtualCamera(CameraInterface cameraInterface, ControlCallbacks controlCallbacks, CameraControlContext cameraControlContext) {
        this.delegate = cameraInterface;
        this.controlCallbacks = controlCallbacks;
        // Both wrappers are built once, from what the delegate returns at construction, and are
        // never refreshed from the delegate afterwards.
        this.cameraControl = new CameraControlWrapper(cameraInterface.getCameraControlInternal(), cameraControlContext);
        this.cameraInfo = new CameraInfoWrapper(cameraInterface.getCameraInfoInternal());
    }

    @Override
    public final void addCaptureUseCases(ArrayList list) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void addListener(CameraListener cameraListener) {
        MainThread.check();
        this.controlCallbacks.addListener(cameraListener);
    }

    @Override
    public final CameraControlInternal getCameraControlInternal() {
        return this.cameraControl;
    }

    @Override
    public final androidx.camera.core.impl.f getCameraConfig() {
        // The config is always CameraConfigs.DEFAULT, whatever the delegate uses.
        return CameraConfigs.DEFAULT;
    }

    @Override
    public final CameraInfoInternal getCameraInfoInternal() {
        return this.cameraInfo;
    }

    @Override
    public final AsyncResultSource<CameraInterface.State> getStatus() {
        // Status is the only state read from the delegate on each call.
        return this.delegate.getStatus();
    }

    @Override
    public final boolean isIdle() {
        // Idle means the info's state code is 0; getCameraInfo returns the CameraInfoWrapper, so
        // the cast throws ClassCastException unless that wrapper is a CameraInfoImpl.
        return ((CameraInfoImpl) getCameraInfo()).getStateCode() == 0;
    }

    @Override
    public final boolean isRunning() {
        return false;
    }

    @Override
    public final void onCaptureResult(androidx.camera.core.impl.f config) {
    }

    @Override
    public final void removeCaptureUseCases(ArrayList list) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void removeListener(CameraListener cameraListener) {
        MainThread.check();
        this.controlCallbacks.removeListener(cameraListener);
    }

    @Override
    public final void setConfig(CameraListener cameraListener) {
        MainThread.check();
        this.controlCallbacks.setConfig(cameraListener);
    }

    @Override
    public final void setFocusEnabled(boolean z) {
    }

    @Override
    public final void setStreaming(boolean z) {
    }

    @Override
    public final void stopOperation(CameraListener cameraListener) {
        MainThread.check();
        this.controlCallbacks.stopOperation(cameraListener);
    }

    /**
     * Returns the same wrapper object as getCameraInfoInternal, as getCameraControl below does for
     * control.
     */
    @Override
    public final CameraInfoBase getCameraInfo() {
        return getCameraInfoInternal();
    }

    @Override
    public final CameraControl getCameraControl() {
        return getCameraControlInternal();
    }
}
