/*
 * Applies a new width and height to a surface holder and notifies it once, only if either one
 * changed.
 */
package unnamed;

public final class SizeUpdateRunnable implements Runnable {

    public final int newHeight;
    public final int newWidth;
    public final SurfaceSizeHolder target;

    public SizeUpdateRunnable(SurfaceSizeHolder target, int newWidth, int newHeight) {
        this.target = target;
        this.newWidth = newWidth;
        this.newHeight = newHeight;
    }

    @Override
    public final void run() {
        boolean sizeChanged = false;
        int currentWidth = this.target.width;
        int newWidth = this.newWidth;
        if (currentWidth != newWidth) {
            this.target.width = newWidth;
            sizeChanged = true;
        }
        int currentHeight = this.target.height;
        int newHeight = this.newHeight;
        if (currentHeight != newHeight) {
            this.target.height = newHeight;
            sizeChanged = true;
        }
        // Both fields are written before the single callback, e.g. 640x480 to 640x360 changes only
        // height and calls onSizeChanged once; an equal size calls nothing.
        if (sizeChanged) {
            this.target.onSizeChanged();
        }
    }
}
