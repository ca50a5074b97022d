package unnamed;

/**
 * The settings store their choices as 1-based numbers (1 = first constant); lists use 0-based positions.
 */
public final class EnumUtils {

    private EnumUtils() {
    }

    public static int toOrdinal(int value) {
        return value - 1;
    }

    /**
     * The stored numbers of an enum with count constants: 1..count.
     */
    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
