/*
 * Copies a ValueRange's value, max, min and position, in that order, into a new
 * ValueRangeSnapshot.
 */
package unnamed;

public abstract class ValueSnapshot implements ValueRange {
    public static final ValueRangeSnapshot toSnapshot(ValueRange source) {
        return new ValueRangeSnapshot(source.getValue(), source.getMaxValue(), source.getMinValue(), source.getPosition());
    }
}
