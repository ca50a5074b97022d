/*
 * Runnable that stores a boolean flag on a DeviceController. When the flag is true and the
 * controller is PENDING_OPEN, it also calls applyPending(false).
 */
package unnamed;

public final class DeferredSetter implements Runnable {
    public final DeviceController controller;
    public final boolean value;

    public DeferredSetter(DeviceController controller, boolean value) {
        this.controller = controller;
        this.value = value;
    }

    @Override
    public final void run() {
        DeviceController controller = this.controller;
        boolean value = this.value;
        controller.enabledFlag = value;
        // A false value only clears the flag; nothing pending is applied.
        if (value && controller.state == DeviceController.State.PENDING_OPEN) {
            controller.applyPending(false);
        }
    }
}
