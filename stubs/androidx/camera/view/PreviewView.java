// Stand-in for CameraX's PreviewView: an empty view (no camera picture here) that knows how the
// camera's image fills it (FILL_CENTER), for mapping view coordinates onto a capture.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.FrameLayout;

import androidx.camera.view.transform.OutputTransform;

public final class PreviewView extends FrameLayout {
    public enum ImplementationMode { PERFORMANCE, COMPATIBLE }

    private ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;
    private CameraController controller;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImplementationMode(ImplementationMode implementationMode) {
        this.implementationMode = implementationMode;
    }

    public ImplementationMode getImplementationMode() {
        return implementationMode;
    }

    public void setController(CameraController controller) {
        this.controller = controller;
    }

    public CameraController getController() {
        return controller;
    }

    /** Null until a camera is open and the view is laid out. */
    public OutputTransform getOutputTransform() {
        if (controller == null || !controller.cameraOpen || getWidth() == 0 || getHeight() == 0) return null;
        Size sensor = controller.sensorSize();
        float scale = Math.max((float) getWidth() / sensor.getWidth(), (float) getHeight() / sensor.getHeight());
        float w = sensor.getWidth() * scale, h = sensor.getHeight() * scale;
        return new OutputTransform(OutputTransform.normalizedTo((getWidth() - w) / 2, (getHeight() - h) / 2, w, h), new Size(getWidth(), getHeight()));
    }
}
