package unnamed;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders sizes by how close their area is to {@link #value}.
 */
public final class SizeDistanceComparator implements Comparator<Size> {
    public final int value;

    public SizeDistanceComparator(int value) {
        this.value = value;
    }

    @Override
    public int compare(Size size, Size size2) {
        // A smaller area difference sorts first. With value 100, areas 90 and 130 give 10 - 30 =
        // -20, so 90 comes first.
        return Math.abs(SizeUtils.getArea(size) - this.value) - Math.abs(SizeUtils.getArea(size2) - this.value);
    }
}
