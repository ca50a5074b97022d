/*
 * Decoder contract for reading primitives, strings, enums by descriptor and nested messages. It
 * also offers hasNext to test for more input and sub-readers for nested descriptors.
 */
package unnamed;

public interface ProtoReader {
    short readShort();

    float readFloat();

    double readDouble();

    SerializerRegistry getSchema();

    ValueReader getField(final SerialDescriptor p0);

    boolean hasNext();

    <T> T readMessage(final ValueDeserializer<? extends T> p0);

    char readChar();

    int readInt32();

    ProtoReader getSubReader(final SerialDescriptor p0);

    String readString();

    int readEnum(final SerialDescriptor p0);

    long readInt64();

    boolean readBool();

    byte readByte();
}
