/*
 * Wraps a camera image and reports a cropped size instead of its own. It also carries separate
 * image info and a crop rectangle. Reads of the crop rectangle hold cropLock and hand out copies.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CroppedImageProxy extends androidx.camera.core.b {

    /**
     * Guards cropRect so that w() never sees a half-built rectangle.
     */
    public final Object cropLock = new Object();

    public final SessionCallback imageInfo;
    public final int croppedWidth;
    public final int croppedHeight;

    public Rect cropRect;

    public CroppedImageProxy(@NonNull androidx.camera.core.d image, @Nullable Size croppedSize,
                      @NonNull SessionCallback imageInfo) {
        super(image);
        // Without an explicit size, the dimensions are taken from the inherited b, so the proxy
        // reports the image's own size.
        if (croppedSize == null) {
            croppedWidth = b.getWidth();
            croppedHeight = b.getHeight();
        } else {
            croppedWidth = croppedSize.getWidth();
            croppedHeight = croppedSize.getHeight();
        }
        this.imageInfo = imageInfo;
    }

    @NonNull
    @Override
    public final SessionCallback M() {
        return imageInfo;
    }

    @Override
    public final int getHeight() {
        return croppedHeight;
    }

    @Override
    public final int getWidth() {
        return croppedWidth;
    }

    @Override
    @NonNull
    public final Rect w() {
        // Both paths return a new Rect, so callers can change the result without touching
        // cropRect. With no crop set, the rect covers the full cropped width and height, starting
        // at the origin.
        synchronized (cropLock) {
            if (cropRect != null) {
                return new Rect(cropRect);
            }

            return new Rect(0, 0, croppedWidth, croppedHeight);
        }
    }
}
