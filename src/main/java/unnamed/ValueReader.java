/*
 * A decoding interface that reads one element of a structure at a time. Each primitive read takes
 * either a descriptor or an Input together with an element index. readObject and readGroup also
 * take a deserializer and the previous value, and getSchema, getTag and reset deal with the
 * structure itself.
 */
package unnamed;

public interface ValueReader {
    double readDouble(SerialDescriptor descriptor, int index);
    long readLong(SerialDescriptor descriptor, int index);
    MessageSchema getSchema();
    void reset(SerialDescriptor descriptor);
    ProtoReader readBytes(Input input, int index);
    float readFloat(SerialDescriptor descriptor, int index);
    int getTag(SerialDescriptor descriptor);
    char readChar(Input input, int index);
    byte readByte(Input input, int index);
    String readString(SerialDescriptor descriptor, int index);
    short readShort(Input input, int index);
    <T> T readObject(SerialDescriptor descriptor, int index, ValueFactory<? extends T> deserializer, T previousValue);
    int readInt(SerialDescriptor descriptor, int index);
    <T> T readGroup(SerialDescriptor descriptor, int index, ValueFactory<? extends T> deserializer, T previousValue);
    boolean readBoolean(SerialDescriptor descriptor, int index);
}
