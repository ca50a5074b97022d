/*
 * Growable short array that starts from the array it is given and counts every element of it as
 * used. It doubles its capacity when more room is needed. `toArray` trims the copy to the used
 * size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuilder<short[]> {

    
    public short[] array;
    public int size;

    public ShortArrayBuilder(short[] bufferWithData) {
        array = bufferWithData;
        size = bufferWithData.length;
        // Constructing always ensures room for at least 10 elements, even when the given array is
        // shorter or empty.
        ensureCapacity(10);
    }

    @Override
    public Object toArray() {
        // Copies only the first size elements, leaving out any spare capacity added by growth.
        return Arrays.copyOf(array, size);
    }

    @Override
    public void ensureCapacity(int i) {
        short[] current = array;
        if (current.length < i) {
            // The new capacity is the larger of the request and twice the current length: length 4
            // asked for 10 gives 10, length 8 asked for 10 gives 16, length 0 gives 10.
            int length = current.length * 2;
            if (i < length) {
                i = length;
            }
            array = Arrays.copyOf(array, i);
        }
    }

    @Override
    public int getSize() {
        return size;
    }

}
