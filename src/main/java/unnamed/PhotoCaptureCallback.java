/*
 * Handles a finished in-memory capture by mapping the preview crop rectangle into the captured
 * image's coordinates, decoding the image bytes, cropping and rotating them, and posting the
 * bitmap to the camera activity's container as a ShowEquationSheet task. The preview transform is
 * first turned to the captured image's orientation when only the swapped aspect ratio matches.
 * Capture errors are only logged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.view.transform.CoordinateTransform;
import androidx.camera.view.transform.ImageProxyTransformFactory;
import androidx.camera.view.transform.OutputTransform;

import com.zenrolio.photocalc.camera.BaseCameraActivity;
import com.zenrolio.photocalc.databinding.ActivityCameraBinding;

import java.nio.ByteBuffer;

public final class PhotoCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final OutputTransform cropInfo;
    public final RectF cropRect;
    public final BaseCameraActivity camera;

    public PhotoCaptureCallback(OutputTransform imageTransform, RectF cropRect, BaseCameraActivity cameraActivity) {
        this.cropInfo = imageTransform;
        this.cropRect = cropRect;
        this.camera = cameraActivity;
    }

    /**
     * Returns the input unless its viewport matches the expected aspect ratio only after swapping
     * width and height. For example, 1080x1440 against 4000x3000 fails, but the swapped 1440x1080
     * matches, so the matrix is pre-rotated by -90 degrees and paired with the swapped size.
     */
    public static OutputTransform rotateIfNeeded(OutputTransform input, OutputTransform expected)  {
        final Size inputSize = input.getViewPortSize();
        final Size expectedSize = expected.getViewPortSize();

        if (TransformUtils.isAspectRatioMatchingWithRoundingError(inputSize, false, expectedSize, false)) {
            return input;
        } else {
            // Try the input swapped to the other orientation.
            final Size fixedInputSize = new Size(inputSize.getHeight(), inputSize.getWidth());

            if (!TransformUtils.isAspectRatioMatchingWithRoundingError(fixedInputSize, false, expectedSize, false))
                return input;

            final Matrix fixedMatrix = input.getMatrix();

            fixedMatrix.preRotate(-90.0F);
            return new OutputTransform(fixedMatrix, fixedInputSize);
        }
    }

    /**
     * Reads the first plane as encoded image bytes and decodes them to a full-size bitmap before
     * cropping.
     */
    public static Bitmap imageToBitmap(ImageProxy image, final RectF cropRect, int rotation) {
        final ByteBuffer buffer = image.getPlanes()[0].getBuffer();

        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);

        Bitmap fullSizeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        // The crop is rounded outward to whole pixels (10.2, 5.7, 100.5, 50.1 gives 10, 5, 101,
        // 51); it must lie inside the decoded bitmap or createBitmap throws.
        Rect cropRectInt = new Rect();
        cropRect.roundOut(cropRectInt);

        // The rotation is applied after cropping, so the crop rectangle is in the unrotated
        // image's pixel space.
        final Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        return Bitmap.createBitmap(fullSizeBitmap, cropRectInt.left, cropRectInt.top, cropRectInt.width(), cropRectInt.height(), matrix, false);
    }

    @Override
    public final void onCaptureSuccess(ImageProxy image) {
        // The image is closed when the block ends, so its bytes are read before that.
        try (ImageProxy closingImage = image) {
            final OutputTransform previewMeta = new ImageProxyTransformFactory().getOutputTransform(image);
            final OutputTransform expectedMeta = PhotoCaptureCallback.rotateIfNeeded(this.cropInfo, previewMeta);

            // mapRect rewrites cropRect in place into the captured image's coordinates for
            // imageToBitmap.
            new CoordinateTransform(expectedMeta, previewMeta).mapRect(this.cropRect);

            final Bitmap bitmap = imageToBitmap(image, this.cropRect, image.getImageInfo().getRotationDegrees());
            ActivityCameraBinding binding = this.camera.binding;
            // That call throws, so the post never runs without a binding.
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");

            binding.container.post(new ShowEquationSheet(this.camera, bitmap));
        }
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        Log.e("CameraActivity", "Photo capture failed: " + exception.getMessage(), exception);
    }
}
