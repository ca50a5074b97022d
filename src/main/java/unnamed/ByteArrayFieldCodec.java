/*
 * Adapts byte-array values to the generic array codec. It reports a value's length, turns a value
 * into a growable builder, and appends each decoded byte to that builder. It writes the first i
 * bytes back out, one element writer per index.
 */
package unnamed;

public final class ByteArrayFieldCodec extends ArrayCodec {
    public static final ByteArrayFieldCodec INSTANCE = new ByteArrayFieldCodec(ByteElementSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object data) {
        return ((ByteArrayValue)data).bytes.length;
    }

    @Override
    public final void addElement(ValueReader valueReader, int tag, Object byteArrayBuilder) {
        ByteArrayBuilder builder = (ByteArrayBuilder) byteArrayBuilder;
        byte element = valueReader.readBytes(this.descriptor, tag).readByte();
        // Capacity is ensured before data is read, so the array taken next is the one after any
        // growth and the write at data[size] lands in it.
        ArrayBuilder.ensureCapacity(builder);
        byte[] data = builder.data;
        int size = builder.size;
        // The size is bumped before the store, and the old size is used as the slot, so elements
        // fill indices 0, 1, 2 in decode order.
        builder.size = size + 1;
        data[size] = element;
    }

    @Override
    public final Object toBuilder(Object data) {
        byte[] bytes = ((ByteArrayValue)data).bytes;
        return new ByteArrayBuilder(bytes, null);
    }

    @Override
    public final Object newEmpty() {
        return new ByteArrayValue(new byte[0]);
    }

    @Override
    public final void writeElements(WriteBuffer writeBuffer, Object data, int i) {
        byte[] bytes = ((ByteArrayValue)data).bytes;
        // Only the first i bytes are written; an i larger than bytes.length throws when indexing.
        for (int index = 0; index < i; ++index) {
            writeBuffer.elementWriter(this.descriptor, index).writeByte(bytes[index]);
        }
    }

    public ByteArrayFieldCodec(ValueSerializer serializer) {
        super(serializer);
    }
}
