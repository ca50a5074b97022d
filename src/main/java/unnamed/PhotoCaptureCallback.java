package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;

import com.zenrolio.photocalc.camera.BaseCameraActivity;
import com.zenrolio.photocalc.databinding.ActivityCameraBinding;

import java.nio.ByteBuffer;

public final class PhotoCaptureCallback extends ImageCaptureUseCase.CaptureCallback {
    public final ImageTransform cropInfo;
    public final RectF cropRect;
    public final BaseCameraActivity camera;

    public PhotoCaptureCallback(ImageTransform imageTransform, RectF cropRect, BaseCameraActivity cameraActivity) {
        this.cropInfo = imageTransform;
        this.cropRect = cropRect;
        this.camera = cameraActivity;
    }

    /**
     * Returns input unchanged when the sizes match as they are, or when neither orientation
     * matches.
     */
    public static ImageTransform rotateIfNeeded(ImageTransform input, ImageTransform expected)  {
        final Size inputSize = input.size;
        final Size expectedSize = expected.size;

        if (SizeUtils.matches(inputSize, false, expectedSize)) {
            return input;
        } else {
            // Try the input swapped to the other orientation.
            final Size fixedInputSize = new Size(inputSize.getHeight(), inputSize.getWidth());

            if (!SizeUtils.matches(fixedInputSize, false, expectedSize))
                return input;

            final Matrix fixedMatrix = input.transform;

            // preRotate changes input's own matrix in place, so the caller's transform is rotated
            // too.
            fixedMatrix.preRotate(-90.0F);
            return new ImageTransform(fixedMatrix, fixedInputSize);
        }
    }

    public static Bitmap imageToBitmap(androidx.camera.core.d image, final RectF cropRect, int rotation) {
        final ByteBuffer buffer = image.s()[0].e();

        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);

        // The first plane is decoded as an encoded image, not as raw pixels.
        Bitmap fullSizeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        Rect cropRectInt = new Rect();
        // roundOut widens to the smallest enclosing integer rectangle, so no cropped pixel is
        // lost.
        cropRect.roundOut(cropRectInt);

        final Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        return Bitmap.createBitmap(fullSizeBitmap, cropRectInt.left, cropRectInt.top, cropRectInt.width(), cropRectInt.height(), matrix, false);
    }

    @Override
    public final void analyze(androidx.camera.core.d image) {
        // try-with-resources closes the image once the bitmap is built, including on failure.
        try (androidx.camera.core.d closingImage = image) {
            new ImageTransformProvider();
            final ImageTransform previewMeta = ImageTransformProvider.read(image);
            final ImageTransform expectedMeta = PhotoCaptureCallback.rotateIfNeeded(this.cropInfo, previewMeta);

            // mapRect rewrites this.cropRect in place. After this, the field holds image
            // coordinates.
            new CoordinateTransform(expectedMeta, previewMeta).matrix.mapRect(this.cropRect);

            final Bitmap bitmap = imageToBitmap(image, this.cropRect, image.M().d());
            ActivityCameraBinding binding = this.camera.binding;
            if (binding == null)
                NullSafety.throwUninitializedProperty("binding");

            // The bitmap is handed over through the container's message queue, so the handler runs
            // on the view's thread.
            binding.container.post(new DispatchRunnable3(0, this.camera, bitmap));
        }
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        Log.e("CameraActivity", "Photo capture failed: " + exception.getMessage(), exception);
    }
}
