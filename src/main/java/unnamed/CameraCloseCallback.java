/*
 * Completion callback for a released capture session that, depending on the camera state, closes
 * the camera device once no released sessions remain pending.
 */
package unnamed;

public final class CameraCloseCallback implements ResultCallback {
    public final CaptureSessionHandle session;
    public final CameraImpl camera;

    public CameraCloseCallback(CameraImpl camera, CaptureSessionHandle session) {
        this.camera = camera;
        this.session = session;
    }

    @Override
    public final void onFailure(Throwable throwable) {
    }

    @Override
    public final void onSuccess(Object result) {
        Void unused = (Void) result;
        this.camera.releasingSessions.remove(this.session);
        int i = this.camera.state.ordinal();
        // Ordinals 1 and 4 go straight to the close check, 5 logs first, 6 logs only when
        // deviceError is nonzero, and every other state returns.
        if (i != 1 && i != 4) {
            if (i != 5) {
                if (i != 6 || this.camera.deviceError == 0) {
                    return;
                }
            }
            this.camera.debugLog("Camera reopen required. Checking if the current camera can be closed safely.", null);
        }
        if (this.camera.releasingSessions.isEmpty() && this.camera.cameraDevice != null) {
            this.camera.debugLog("closing camera", null);
            this.camera.cameraDevice.close();
            // Clearing the field keeps later callbacks from closing the same device again.
            this.camera.cameraDevice = null;
        }
    }
}
