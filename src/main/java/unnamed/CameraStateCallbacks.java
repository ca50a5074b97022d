/*
 * Merges camera device state callbacks into one object that can be registered with the camera;
 * combine picks a no-op, the sole callback, or a composite that forwards every event to each
 * non-empty callback in list order.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;

/** Helper functions to create composite callbacks. */
public final class CameraStateCallbacks {

    /**
     * Returns a mixed callback.
     *
     * If it contains one callback, returns it. Multiple empty callbacks is considered as one empty
     * callback.
     */
    public static CameraDevice.StateCallback combine(
            ArrayList<CameraDevice.StateCallback> callbacks) {
        // An empty list yields a new no-op callback rather than null.
        if (callbacks.isEmpty()) {
            return new EmptyStateCallback();
        }
        // A single callback is returned as is, even when it is an EmptyStateCallback, so no
        // wrapper is built.
        if (callbacks.size() == 1) {
            return callbacks.get(0);
        }
        // Two or more entries always give a composite, even if every entry is empty; its list then
        // stays empty and each event is dropped.
        return new CompositeStateCallback(callbacks);
    }

    public static final class EmptyStateCallback extends CameraDevice.StateCallback {

        @Override
        public final void onDisconnected(CameraDevice camera) {
        }

        @Override
        public final void onClosed(CameraDevice camera) {
        }

        @Override
        public final void onOpened(CameraDevice camera) {
        }

        @Override
        public final void onError(CameraDevice camera, int error) {
        }
    }

    public static final class CompositeStateCallback extends CameraDevice.StateCallback {

        public final ArrayList<CameraDevice.StateCallback> callbacks = new ArrayList<>();

        /**
         * Copies the entries into its own list, so later changes to the argument do not reach this
         * callback; order and duplicates are kept.
         */
        public CompositeStateCallback(ArrayList<CameraDevice.StateCallback> callbacks) {
            for (CameraDevice.StateCallback callback : callbacks) {
                if (!(callback instanceof EmptyStateCallback)) {
                    this.callbacks.add(callback);
                }
            }
        }

        @Override
        public final void onDisconnected(CameraDevice camera) {
            // Events are forwarded in list order; if one callback throws, those after it are not
            // called.
            for (CameraDevice.StateCallback callback : this.callbacks) {
                callback.onDisconnected(camera);
            }
        }

        @Override
        public final void onClosed(CameraDevice camera) {
            for (CameraDevice.StateCallback callback : this.callbacks) {
                callback.onClosed(camera);
            }
        }

        @Override
        public final void onOpened(CameraDevice camera) {
            for (CameraDevice.StateCallback callback : this.callbacks) {
                callback.onOpened(camera);
            }
        }

        @Override
        public final void onError(CameraDevice camera, int error) {
            for (CameraDevice.StateCallback callback : this.callbacks) {
                callback.onError(camera, error);
            }
        }
    }
}
