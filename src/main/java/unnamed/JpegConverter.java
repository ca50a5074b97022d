/*
 * Turns a captured image packet into a byte-array result that carries Exif, size, crop, rotation,
 * transform and capture metadata. process picks the path by image format. JPEG-style input is
 * copied out of its buffer and trimmed only when the JpegQuirkCorrector holds a quirk. Format 35
 * input is encoded to JPEG with crop and rotation applied, and its geometry is reset to the
 * cropped frame. The image is closed after both paths.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.utils.ImageUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class JpegConverter {

    public final JpegQuirkCorrector processor;

    public JpegConverter(Value processor) {

        this.processor = new JpegQuirkCorrector(processor);
    }

    public final ImagePacketValue processJpegImage(InputPacket request, int format) {

        ImagePacket<androidx.camera.core.d> image = request.packet;
        androidx.camera.core.d internalImage = image.getData();
        IncorrectJpegMetadataQuirk quirk = processor.quirk;
        byte[] bytes;
        if (quirk != null) {
            ByteBuffer byteBuffer = internalImage.s()[0].e();
            byte[] data = new byte[byteBuffer.capacity()];
            // Rewinding makes the copy start at position 0 whatever the buffer's current position
            // is.
            byteBuffer.rewind();
            byteBuffer.get(data);
            int soiIndex = -1;
            int jpegStartIndex = 0;
            int index = 2;

            // walk the marker segments until the start-of-scan marker or invalid data
            while (index + 4 <= data.length && data[index] == -1) {
                if (data[index] == -1 && data[index + 1] == -38) {
                    // When the scan marker is found, jpegStartIndex stays 0, so the copy below
                    // keeps the data from its start.
                    soiIndex = index;
                    break;
                }

                // The length bytes are big-endian and count themselves but not the two marker
                // bytes, hence the added 2: bytes FF E0 00 10 give 2 + 16 = 18, moving index from
                // 2 to 20.
                int segmentLength = 2 + (
                        ((data[index + 2] & 255) << 8) | (data[index + 3] & 255));
                index += segmentLength;
            }

            // no scan found: the image starts at the next start-of-image marker, if any
            if (soiIndex == -1) {
                // A -1 that survives the search means no start marker was found, and data is then
                // used uncopied.
                jpegStartIndex = -1;
                int i = 2;

                while (i + 1 < data.length) {
                    if (data[i] == -1 && data[i + 1] == -40) {
                        jpegStartIndex = i;
                        break;
                    }

                    ++i;
                }
            }

            if (jpegStartIndex != -1) {
                data = Arrays.copyOfRange(data, jpegStartIndex, byteBuffer.limit());
            }

            bytes = data;
        } else {
            ByteBuffer byteBuffer = internalImage.s()[0].e();
            bytes = new byte[byteBuffer.capacity()];
            byteBuffer.rewind();
            byteBuffer.get(bytes);
        }

        ExifData exif = image.getExif();
        // A packet without Exif fails here with NullPointerException instead of producing a result
        // without it.
        Objects.requireNonNull(exif);
        Size outputSize = image.getSize();
        Rect inputCropRect = image.getCropRect();
        int rotationDegrees = image.getRotationDegrees();
        Matrix inputToBufferTransform = image.getTransform();
        ImageMetadata imageMetadata = image.getCaptureResult();
        // The format argument passes through unchanged, so the result keeps whichever accepted
        // format process saw.
        return new ImagePacketValue<>(bytes, exif, format, outputSize, inputCropRect, rotationDegrees,
                inputToBufferTransform, imageMetadata);
    }

    public static ImagePacketValue convertYuvImage(InputPacket request)
            throws ImageCaptureException {

        ImagePacket<androidx.camera.core.d> image = request.packet;
        androidx.camera.core.d internalImage = image.getData();
        Rect cropRect = image.getCropRect();
        byte[] bytes;
        try {
            // Crop and rotation are applied while encoding, so the geometry below describes the
            // cropped output; an encoder failure becomes ImageCaptureException with code 1.
            bytes = ImageUtil.d(internalImage, cropRect,
                    request.jpegQuality, image.getRotationDegrees());
        } catch (ImageUtil.CodecFailedException e) {
            throw new ImageCaptureException(1, "Failed to encode the image to JPEG.", e);
        }

        ExifData exif;
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            exif = new ExifData(new ExifParser(inputStream));
        } catch (IOException e) {
            throw new ImageCaptureException(0,
                    "Failed to extract Exif from YUV-generated JPEG", e);
        }

        // Example: crop (100, 50, 740, 530) yields a 640x480 size, a crop rect of (0, 0, 640, 480)
        // and a transform shifted by (-100, -50).
        Size bufferSize = new Size(cropRect.width(), cropRect.height());
        Rect bufferRect = new Rect(0, 0, cropRect.width(), cropRect.height());
        int rotationDegrees = image.getRotationDegrees();
        Matrix inputToBufferTransform = image.getTransform();
        RectF normalizedRect = RectTransforms.unitRect;
        Matrix matrix = new Matrix(inputToBufferTransform);
        matrix.postTranslate((float) (-cropRect.left), (float) (-cropRect.top));
        ImageMetadata imageMetadata = image.getCaptureResult();
        return new ImagePacketValue<>(bytes, exif, 256, bufferSize, bufferRect, rotationDegrees,
                matrix, imageMetadata);
    }

    /**
     * Dispatches by format: 35 goes to convertYuvImage, 256 and 4101 go to processJpegImage, and
     * anything else throws IllegalArgumentException. The request must also be an InputPacket, or
     * the cast fails.
     */
    public final Object process(Object request) {

        try {
            ProcessingRequest internalRequest = (ProcessingRequest) request;
            ImagePacketValue result;
            try {
                int format = internalRequest.getImageProxy().getFormat();
                if (format != 35) {
                    if (format != 256 && format != 4101) {
                        throw new IllegalArgumentException("Unexpected format: " + format);
                    }
                    result = processJpegImage((InputPacket) internalRequest, format);
                } else {
                    result = convertYuvImage((InputPacket) internalRequest);
                }
            } finally {
                // Closing in finally releases the image whether processing succeeded or threw.
                internalRequest.getImageProxy().getData().close();
            }
            return result;
        } catch (ImageCaptureException e) {
            // The checked ImageCaptureException leaves process unchanged, even though process
            // declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the caller's inferred T be RuntimeException, so the compiler
        // accepts the throw; the method never returns, and its return type only lets callers write
        // throw.
        throw (T) thrown;
    }


    public static abstract class ProcessingRequest {

        public abstract ImagePacket<androidx.camera.core.d> getImageProxy();

        public abstract int getFormat();
    }
}
