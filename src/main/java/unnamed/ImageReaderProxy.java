/*
 * Adapts an Android ImageReader to the ImageReaderApi interface and runs every reader call while
 * holding one private lock, so calls through this proxy run one at a time. Acquired images are
 * wrapped in AndroidImageProxy. An acquire that fails with the reader's uninitialized-context
 * error returns null instead of throwing. setListener installs an ImageAvailableAdapter that
 * receives this proxy, the executor and the listener, and clearListener removes it; available is
 * false between those two calls.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import androidx.camera.core.AndroidImageProxy;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public final class ImageReaderProxy implements ImageReaderApi {
    public final ImageReader reader;
    public final Object lock;
    public boolean available;

    public ImageReaderProxy(ImageReader reader) {
        this.lock = new Object();
        this.available = true;
        this.reader = reader;
    }

    @Override
    public final ImageProxy acquireLatestImage() {
        synchronized (this.lock) {
            Image image;
            try {
                image = this.reader.acquireLatestImage();
            } catch (RuntimeException e) {
                // Only that exact message is absorbed as "no image". Any other RuntimeException,
                // including one whose message is null, is rethrown.
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
                image = null;
            }
            // ImageReader returns null when no image is queued, and that null is passed on without
            // being wrapped.
            ImageProxy imageProxy = image != null ? new AndroidImageProxy(image) : null;
            return imageProxy;
        }
    }

    @Override
    public final int getImageFormat() {
        synchronized (this.lock) {
            return this.reader.getImageFormat();
        }
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            this.reader.close();
        }
    }

    @Override
    public final void clearListener() {
        synchronized (this.lock) {
            this.available = true;
            this.reader.setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public final void setListener(Listener listener, Executor executor) {
        synchronized (this.lock) {
            this.available = false;
            ImageAvailableAdapter imageAvailableAdapter = new ImageAvailableAdapter(this, executor, listener);
            // Callbacks are posted on the handler from MainThreadHandler.getMainHandler(), and
            // setting a listener replaces any adapter set before.
            this.reader.setOnImageAvailableListener(imageAvailableAdapter, MainThreadHandler.getMainHandler());
        }
    }

    @Override
    public final int getMaxImages() {
        synchronized (this.lock) {
            return this.reader.getMaxImages();
        }
    }

    @Override
    public final ImageProxy acquireNextImage() {
        synchronized (this.lock) {
            Image image;
            try {
                image = this.reader.acquireNextImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
                image = null;
            }
            ImageProxy imageProxy = image != null ? new AndroidImageProxy(image) : null;
            return imageProxy;
        }
    }

    @Override
    public final int getHeight() {
        synchronized (this.lock) {
            return this.reader.getHeight();
        }
    }

    @Override
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.reader.getSurface();
        }
        return surface;
    }

    @Override
    public final int getWidth() {
        synchronized (this.lock) {
            return this.reader.getWidth();
        }
    }
}
