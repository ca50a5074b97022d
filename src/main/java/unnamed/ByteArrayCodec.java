/*
 * Encodes and decodes byte arrays element by element for the ArrayCodec base, with a shared
 * INSTANCE on the default FlowChannel. Reading appends each byte to a growable ByteBuilder.
 * Writing emits the first i bytes of a plain array.
 */
package unnamed;

public final class ByteArrayCodec extends ArrayCodec {
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(FlowChannels.DEFAULT);

    public ByteArrayCodec(FlowChannel dependency) {
        super(dependency);
    }

    @Override
    public final int sizeOf(Object obj) {
        byte[] barr = (byte[]) obj;
        // getClass is used as a null check, so a null array fails here with NullPointerException.
        barr.getClass();
        return barr.length;
    }

    @Override
    public final void readElement(ValueReader reader, int i, Object obj) {
        ByteBuilder builder = (ByteBuilder) obj;
        builder.getClass();
        byte value = reader.readByte(dependency, i);
        // Capacity is ensured before the append. The old length is the write index, so a builder
        // at length 3 stores the byte at index 3 and then reports 4.
        ArrayBuilder.ensureCapacity(builder);
        byte[] bArr = builder.bytes;
        int i2 = builder.length;
        builder.length = i2 + 1;
        bArr[i2] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] barr = (byte[]) obj;
        barr.getClass();
        return new ByteBuilder(barr);
    }

    @Override
    public final Object newEmpty() {
        return new byte[0];
    }

    @Override
    public final void writeElements(WriteBuffer writer, Object obj, int i) {
        byte[] barr = (byte[]) obj;
        writer.getClass();
        barr.getClass();
        // Only indices 0 to i-1 are written; an i larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int j = 0; j < i; j++) {
            writer.writeByte(dependency, j, barr[j]);
        }
    }
}
