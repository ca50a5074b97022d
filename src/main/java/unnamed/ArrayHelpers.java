/*
 * Static array helpers over Arrays and System.arraycopy; copyInts and copyObjects copy the range
 * [startIndex, endIndex) of source into destination, starting at destinationOffset.
 */
package unnamed;

import java.util.Arrays;

public class ArrayHelpers extends ArrayBase {

    public static <T> T[] copyOfRange(final T[] data, final int from, final int to) {
        // The end index is checked against the array length first, because Arrays.copyOfRange
        // alone would pad with nulls past the end.
        ArrayChecks.checkToIndex(to, data.length);
        final T[] result = (T[]) Arrays.copyOfRange(data, from, to);
        return result;
    }

    public static void copyInts(int destinationOffset, int startIndex, int[] source, int[] destination, int endIndex) {

        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    // Bit 4 of the mask means the start index was omitted and defaults to 0.
    public static void copyObjectsAtOffset(Object[] source, int startIndex, Object[] destination, int endIndex, int mask) {
        if ((mask & 4) != 0) {
            startIndex = 0;
        }

        copyObjects(source, 0, destination, startIndex, endIndex);
    }

    public static void copyObjects(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {

        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void fillWithNull(Object[] array, int fromIndex, int toIndex) {

        // Sets [fromIndex, toIndex) to null; for example, 2 to 5 clears three slots.
        Arrays.fill(array, fromIndex, toIndex, null);
    }
}
