/*
 * Result callback for opening a processing capture session: on failure it logs the error, then
 * closes and releases the session, and success needs no action.
 */
package unnamed;

public final class ProcessingSessionCallback implements ResultCallback {
    public final ProcessingCaptureSession session;

    public ProcessingSessionCallback(ProcessingCaptureSession session) {
        this.session = session;
    }

    @Override
    public final void onFailure(Throwable th) {
        Logger3.d("ProcessingCaptureSession", "open session failed ", th);
        session.close();
        session.release();
    }

    @Override
    public final void onSuccess(Object obj) {
        Void unused = (Void) obj;
    }
}
