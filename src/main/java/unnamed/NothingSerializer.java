/*
 * Serializer for a type that has no values: `deserialize` and `serialize` both throw a
 * SerializationException. `getDescriptor` returns the shared descriptor set in the static block.
 * The class is used through its single `INSTANCE`.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class NothingSerializer implements FlowChannel {

    public static final SerialDescriptorImpl descriptor;

    /**
     * INSTANCE is created before the static block assigns descriptor, which is safe only because
     * getDescriptor reads the field at call time and not in the constructor.
     */
    public static final NothingSerializer INSTANCE = new NothingSerializer();

    @Override
    public final Object deserialize(ProtoReader protoReader) {
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    static {
        descriptor = SerialDescriptorImpl.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }

}
