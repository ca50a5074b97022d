/*
 * Holds parallel arrays of colors and stop positions for a gradient, one color per position. The
 * two- and three-color forms space the stops evenly over 0 to 1, placing a center color at 0.5.
 */
package unnamed;

import java.util.ArrayList;

public final class GradientStops {
    public final int[] colors;
    public final float[] positions;

    public GradientStops(int startColor, int endColor) {
        this.colors = new int[]{startColor, endColor};
        this.positions = new float[]{0, 1};
    }

    public GradientStops(int startColor, int centerColor, int endColor) {
        this.colors = new int[]{startColor, centerColor, endColor};
        this.positions = new float[]{0, 0.5F, 1};
    }

    public GradientStops(ArrayList colors, ArrayList positions) {
        // The length comes from colors alone, so positions must have at least as many elements.
        // Extra positions are ignored, and fewer cause IndexOutOfBoundsException.
        int positionsSize = colors.size();
        this.colors = new int[positionsSize];
        this.positions = new float[positionsSize];

        for (int i = 0; i < positionsSize; i++) {
            this.colors[i] = (int) colors.get(i);
            // Elements are unboxed, so a null element throws NullPointerException. Elements that
            // are not Integer or Float throw ClassCastException.
            this.positions[i] = (float) positions.get(i);
        }
    }
}
