/*
 * Serializes a Kotlin double in both directions, reading it with readDouble and writing it with
 * encodeDouble. The descriptor is registered under the primitive name kotlin.Double with the
 * double kind.
 */
package unnamed;

public final class DoubleSerializer implements FlowChannel {
    /**
     * Stateless, so one shared instance is used for all calls.
     */
    public static final DoubleSerializer instance = new DoubleSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DoubleKind.INSTANCE);

    @Override
    public final Object deserialize(ProtoReader reader) {
        return reader.readDouble();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Accepts any Number and writes its double value; an Integer 3, for example, is written as
        // 3.0.
        encoder.encodeDouble(((Number) value).doubleValue());
    }
}
