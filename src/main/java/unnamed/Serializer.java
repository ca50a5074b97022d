/*
 * Describes a type and writes its values through an encoder.
 */
package unnamed;

public interface Serializer<T>
{
    SerialDescriptor getDescriptor();
    void serialize(Encoder encoder, T object);
}
