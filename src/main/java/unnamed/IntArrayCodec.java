/*
 * Adapts int arrays to the generic ArrayCodec. It reports the length, builds arrays through
 * IntArrayBuilder, reads each element with the element codec, and writes a given number of leading
 * elements.
 */
package unnamed;

/**
 * Codec for arrays of integers.
 */
public final class IntArrayCodec extends ArrayCodec {
	/**
	 * Shared instance that uses IntSerializer for each element.
	 */
	public static final IntArrayCodec INSTANCE = new IntArrayCodec(IntSerializer.INSTANCE);

	public IntArrayCodec(ElementSerializer elementSerializer) {
		super(elementSerializer);
	}

	@Override
	public final int sizeOf(Object o) {
		int[] intArray = (int[]) o;
		return intArray.length;
	}

	@Override
	public final void readInto(ValueReader reader, int index, Object o) {
		IntArrayBuilder builder = (IntArrayBuilder) o;
		int value = reader.readInt(elementCodec, index);
		// Capacity is ensured before the write, so that the post-increment of position stays
		// inside buffer.
		ArrayBuilder.ensureCapacity(builder);
		builder.buffer[builder.position++] = value;
	}

	@Override
	public final Object newBuilderFrom(Object o) {
		int[] intArray = (int[]) o;
		return new IntArrayBuilder(intArray);
	}

	@Override
	public final Object newEmpty() {
		return new int[0];
	}

	@Override
	public final void writeTo(WriteBuffer buffer, Object o, int size) {
		int[] intArray = (int[]) o;
		// Only the first size elements are written. A size larger than the array length throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < size; i++) {
			buffer.writeInt(i, intArray[i], elementCodec);
		}
	}
}
