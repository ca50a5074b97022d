/*
 * Abstract axis view that receives ranges and positions as x/y pairs and reduces each to one axis
 * before forwarding it to itself as an AxisValueReceiver. The mirrored flag is fixed at
 * construction. Every callback casts this to AxisValueReceiver, so a concrete subclass that does
 * not implement that interface fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

public abstract class AxisMirroredView extends BaseAxisView implements PointRangeReceiver {
    public final boolean mirrored;

    public AxisMirroredView(Context context, Parameters params, boolean mirrored) {
        super(context, params);
        this.mirrored = mirrored;
    }

    // Mirrored views pass on the x values, others the y values.
    @Override
    public final void onRangeUpdated(float startX, float startY, float endX, float endY) {
        if (mirrored) {
            startY = startX;
            endY = endX;
        }

        ((AxisValueReceiver) this).onAxisRangeUpdated(startY, endY);
    }

    @Override
    public final void onRangeSet(float startX, float startY, float endX, float endY) {
        if (mirrored) {
            startY = startX;
            endY = endX;
        }

        ((AxisValueReceiver) this).onAxisRangeSet(startY, endY);
    }

    @Override
    public final void onPositionSet(float startX, float startY) {
        // A position has only a start coordinate, so only startY is replaced here.
        if (mirrored) {
            startY = startX;
        }

        ((AxisValueReceiver) this).onAxisPositionSet(startY);
    }
}
