/*
 * Serializes one fixed instance. Serializing writes only an empty structure, and decoding accepts
 * no fields and returns the stored value. The descriptor is built lazily from the serial name and
 * this object; the three-argument constructor also keeps the class annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.SerializationException;

public final class ObjectSerializer<T> implements FlowChannel<T> {

    public final LazyValue descriptor;
    public List<? extends Annotation> annotations;
    public final T value;

    public ObjectSerializer(String serialName, T value) {
        serialName.getClass();
        value.getClass();
        this.value = value;
        annotations = EmptyListHolder.INSTANCE;
        descriptor = LazyFactory.create(LazyMode.PUBLICATION, new DescriptorInitializer(serialName, this));
    }

    public ObjectSerializer(String serialName, T value, Annotation[] classAnnotations) {
        this(serialName, value);
        serialName.getClass();
        value.getClass();
        classAnnotations.getClass();
        List list = Arrays.asList(classAnnotations);
        list.getClass();
        annotations = list;
    }

    @Override
    public final T deserialize(ProtoReader decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        ValueReader compositeDecoder2 = decoder.getField(descriptor);
        int index = compositeDecoder2.getTag(this.getDescriptor());
        // Only index -1 is accepted; any other index, e.g. 2, throws a SerializationException that
        // names it.
        if (index != -1) {
            throw new SerializationException(VersionRegistrar.appendInt(index, "Unexpected index "));
        }
        UnitValue unit = UnitValue.INSTANCE;
        compositeDecoder2.reset(descriptor);
        return value;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptor.getValue();
    }

    @Override
    public final void serialize(ValueEncoder encoder, T value) {
        // The value argument is only checked for null, since the structure written carries no
        // fields.
        value.getClass();
        ValueWriter compositeEncoder = encoder.beginWrite(getDescriptor());
        compositeEncoder.endWrite(getDescriptor());
    }
}
