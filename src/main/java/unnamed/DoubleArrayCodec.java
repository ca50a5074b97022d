/*
 * Adapts double arrays to the generic ArrayCodec. Reading appends each decoded element to a
 * growable DoubleArrayBuffer, and writing emits the first i elements in index order; INSTANCE is a
 * shared codec built around DoubleSerializer.instance.
 */
package unnamed;

public final class DoubleArrayCodec extends ArrayCodec {

    public static final DoubleArrayCodec INSTANCE = new DoubleArrayCodec(DoubleSerializer.instance);

    @Override // unnamed.ArrayCodec
    public final int size(Object obj) {
        double[] collectionSize = (double[]) obj;
        // Throws NullPointerException when obj is null.
        collectionSize.getClass();
        return collectionSize.length;
    }

    @Override
    // unnamed.ArrayCodec
    public final void read(ValueReader v, int i, Object obj) {
        DoubleArrayBuffer doubleArrayBuilder = (DoubleArrayBuffer) obj;
        doubleArrayBuilder.getClass();
        double d = v.readDouble(this.descriptor, i);
        // Must run before values and size are read, so that slot index exists. Size is bumped
        // before the store, so reading three elements into an empty buffer leaves size at 3.
        ArrayBuilder.ensureRoom(doubleArrayBuilder);
        double[] values = doubleArrayBuilder.values;
        int index = doubleArrayBuilder.size;
        doubleArrayBuilder.size = index + 1;
        values[index] = d;
    }

    @Override // unnamed.ArrayCodec
    public final Object toBuilder( Object obj) {
        double[] array = (double[]) obj;
        array.getClass();
        return new DoubleArrayBuffer(array);
    }

    @Override

    public final Object emptyArray() {
        return new double[0];
    }

    @Override
    // unnamed.ArrayCodec
    public final void write(WriteBuffer write, Object obj, int i) {
        double[] array = (double[]) obj;
        write.getClass();
        array.getClass();
        // Writes only the first i elements, so i must not exceed array.length; each element goes
        // out under its own index.
        for (int index = 0; index < i; index++) {
            write.writeDouble(this.descriptor, index, array[index]);
        }
    }

    public DoubleArrayCodec(KSerializer kSerializer) {
        super(kSerializer);
    }
}
