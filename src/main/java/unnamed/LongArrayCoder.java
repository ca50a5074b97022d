/*
 * Encodes and decodes UnsignedLongArrayCollection values, one long per element, through an
 * ArrayCodec built on UnsignedLongSerializer. The static block touches UnsignedLong.Companion
 * before INSTANCE is built.
 */
package unnamed;

public final class LongArrayCoder extends ArrayCodec {
    public static final LongArrayCoder INSTANCE;

    @Override
    public final Object newBuilder(Object collection) {
        long[] values = ((UnsignedLongArrayCollection) collection).storage;
        // The builder starts from the collection's existing storage array.
        return new LongArrayBuilder(values, null);
    }

    @Override
    public final void decodeElement(ValueReader reader, int index, Object builderObject) {
        LongArrayBuilder builder = (LongArrayBuilder) builderObject;
        long value = reader.readBytes(this.descriptor, index).readLong();
        // Capacity is ensured before the write at position, which then advances by one.
        ArrayBuilder.ensureCapacity(builder);
        builder.values[builder.position++] = value;
    }

    @Override
    public final Object newEmpty() {
        long[] values = new long[0];
        return new UnsignedLongArrayCollection(values);
    }

    @Override
    public final int getSerializedSize(Object collection) {
        return ((UnsignedLongArrayCollection) collection).storage.length;
    }

    @Override
    public final void writeLongs(WriteBuffer writer, Object collection, int size) {
        long[] values = ((UnsignedLongArrayCollection) collection).storage;
        int index = 0;

        // size must not exceed the storage length, or the loop reads past the array.
        while (index < size) {
            long value = values[index];
            writer.elementWriter(this.descriptor, index).writeLong(value);
            ++index;
        }

    }

    static {
        // touches the companion so it is initialized first
        UnsignedLong.Companion.getClass();
        INSTANCE = new LongArrayCoder(UnsignedLongSerializer.INSTANCE);
    }

    public LongArrayCoder(FlowChannel serializer) {
        super(serializer);
    }

}
