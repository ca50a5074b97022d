// Stand-in for CameraX's ImageCapture: only the in-memory capture callback the app uses.
package androidx.camera.core;

public final class ImageCapture {
    private ImageCapture() {
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }
}
