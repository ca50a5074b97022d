/*
 * Encodes and decodes long arrays through the ArrayCodec base, using its channel for every element
 * read or write. Decoding appends each read value to a LongArrayWriter made by wrap, and encoding
 * writes elements in index order.
 */
package unnamed;

public final class LongArrayCodec extends ArrayCodec {
    public static final LongArrayCodec LONG_ARRAY_CODEC = new LongArrayCodec(LongArrayType.INSTANCE);

    @Override
    public final int getSize(Object obj) {
        long[] jArr = (long[]) obj;
        // getClass here only forces a NullPointerException on a null argument.
        jArr.getClass();
        return jArr.length;
    }

    @Override
    public final void readElement(ValueReader valueReader, int i, Object obj) {
        LongArrayWriter longArrayWriter = (LongArrayWriter) obj;
        longArrayWriter.getClass();
        long readLong = valueReader.readLong(channel, i);
        // Capacity is ensured before storing at position, which then advances by one.
        ArrayBuilder.ensureCapacity(longArrayWriter);
        long[] jArr = longArrayWriter.values;
        int i2 = longArrayWriter.position;
        longArrayWriter.position = i2 + 1;
        jArr[i2] = readLong;
    }

    @Override
    public final Object wrap(Object obj) {
        long[] jArr = (long[]) obj;
        jArr.getClass();
        return new LongArrayWriter(jArr);
    }

    @Override
    public final Object newEmpty() {
        return new long[0];
    }

    @Override
    public final void writeElements(WriteBuffer writeBuffer, Object obj, int i) {
        long[] jArr = (long[]) obj;
        writeBuffer.getClass();
        jArr.getClass();
        // i is a count: only indices 0 to i-1 are written, so it must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            writeBuffer.writeLong(channel, i2, jArr[i2]);
        }
    }

    public LongArrayCodec(FlowChannel flowChannel) {
        super(flowChannel);
    }
}
