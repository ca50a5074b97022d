// Stand-in for CameraX's CameraController (CameraX is not served). The camera is a device this
// machine lacks: the stand-in's "sensor" is the JPEG file named by the system property
// camera.image_file. A capture hands that file's image to the app; without the file a capture fails.
package androidx.camera.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Size;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.TorchState;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.Threads;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.Executor;

public abstract class CameraController {
    public static final String IMAGE_FILE_SETTING = "camera.image_file";
    public static final int IMAGE_CAPTURE = 1;
    public static final int IMAGE_ANALYSIS = 2;
    public static final int VIDEO_CAPTURE = 4;
    /**
     * Zoom is fixed to 1× to 4× in this stub; CameraX reports the range the bound camera supports.
     */
    static final float MIN_ZOOM = 1f;
    static final float MAX_ZOOM = 4f;

    final Context context;
    private int enabledUseCases = IMAGE_CAPTURE | IMAGE_ANALYSIS;
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>();
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    boolean cameraOpen;

    CameraController(Context context) {
        this.context = context.getApplicationContext();
        zoomState.setValue(zoom(MIN_ZOOM));
    }

    /**
     * Always already complete in this stub; in CameraX the future completes once the camera
     * provider has been initialized.
     */
    public ListenableFuture<Void> getInitializationFuture() {
        return Futures.immediateFuture(null);
    }

    public int getEnabledUseCases() {
        Threads.checkMainThread();
        return enabledUseCases;
    }

    public void setEnabledUseCases(int enabledUseCases) {
        Threads.checkMainThread();
        this.enabledUseCases = enabledUseCases;
    }

    public LiveData<ZoomState> getZoomState() {
        Threads.checkMainThread();
        return zoomState;
    }

    public LiveData<Integer> getTorchState() {
        Threads.checkMainThread();
        return torchState;
    }

    public ListenableFuture<Void> setZoomRatio(float zoomRatio) {
        Threads.checkMainThread();
        if (!cameraOpen) return Futures.immediateFailedFuture(new IllegalStateException("Camera is not open"));
        // Out-of-range ratios are clamped in this stub, whereas CameraX fails the future with
        // IllegalArgumentException.
        zoomState.setValue(zoom(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoomRatio))));
        return Futures.immediateFuture(null);
    }

    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        return setZoomRatio(MIN_ZOOM + Math.max(0f, Math.min(1f, linearZoom)) * (MAX_ZOOM - MIN_ZOOM));
    }

    public ListenableFuture<Void> enableTorch(boolean torchEnabled) {
        Threads.checkMainThread();
        if (!cameraOpen) return Futures.immediateFailedFuture(new IllegalStateException("Camera is not open"));
        torchState.setValue(torchEnabled ? TorchState.ON : TorchState.OFF);
        return Futures.immediateFuture(null);
    }

    /** The size of the sensor image: that of the image file, 4:3 when there is none. */
    Size sensorSize() {
        String path = System.getProperty(IMAGE_FILE_SETTING);
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try {
                byte[] jpeg = Files.readAllBytes(new File(path).toPath());
                BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
            } catch (IOException e) {
                options.outWidth = 0;
            }
            if (options.outWidth > 0) return new Size(options.outWidth, options.outHeight);
        }
        return new Size(1600, 1200);
    }

    public void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
        Threads.checkMainThread();
        String path = System.getProperty(IMAGE_FILE_SETTING);
        if (!cameraOpen || (enabledUseCases & IMAGE_CAPTURE) == 0) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_CAMERA_CLOSED, "Camera is closed", null)));
            return;
        }
        byte[] jpeg;
        try {
            jpeg = path == null ? null : Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            jpeg = null;
        }
        if (jpeg == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_CAPTURE_FAILED, "No image from the camera", null)));
            return;
        }
        Size size = sensorSize();
        ByteBuffer buffer = ByteBuffer.wrap(jpeg);
        ImageProxy image = new ImageProxy() {
            @Override
            public void close() {
            }

            @Override
            public int getWidth() {
                return size.getWidth();
            }

            @Override
            public int getHeight() {
                return size.getHeight();
            }

            @Override
            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[] {() -> buffer};
            }

            @Override
            public ImageInfo getImageInfo() {
                // Rotation is always 0 in this stub; CameraX reports the rotation needed to show
                // the image upright.
                return () -> 0;
            }
        };
        executor.execute(() -> callback.onCaptureSuccess(image));
    }

    private static ZoomState zoom(float ratio) {
        return new ZoomState() {
            @Override
            public float getZoomRatio() {
                return ratio;
            }

            @Override
            public float getMaxZoomRatio() {
                return MAX_ZOOM;
            }

            @Override
            public float getMinZoomRatio() {
                return MIN_ZOOM;
            }

            @Override
            public float getLinearZoom() {
                return (ratio - MIN_ZOOM) / (MAX_ZOOM - MIN_ZOOM);
            }
        };
    }
}
