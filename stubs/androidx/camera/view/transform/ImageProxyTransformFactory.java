// Stand-in for CameraX's ImageProxyTransformFactory: the transform of a captured image's buffer.
package androidx.camera.view.transform;

import android.util.Size;

import androidx.camera.core.ImageProxy;

public final class ImageProxyTransformFactory {
    public OutputTransform getOutputTransform(ImageProxy imageProxy) {
        int w = imageProxy.getWidth(), h = imageProxy.getHeight();
        return new OutputTransform(OutputTransform.normalizedTo(0, 0, w, h), new Size(w, h));
    }
}
