/*
 * Base decoder that keeps a stack of tags, one per element being decoded. Subclasses turn a tag
 * into a value by overriding the decode*Tag hooks. Any hook they leave alone throws a
 * SerializationException through failUntyped. Indexed reads compute the element tag and decode it
 * directly, without touching the stack. No-argument reads pop the current top tag. readObject and
 * readGroup push a tag, run the deserializer, and pop the tag themselves only if nothing inside
 * popped it.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.SerializationException;

public abstract class TaggedDecoder<Tag> implements ProtoReader, ValueReader {

    /**
     * The last element is the tag of the value being decoded now.
     */
    public final ArrayList<Tag> tagStack = new ArrayList<>();

    /**
     * Maps element index i of a descriptor to its tag. Callers cast the result to Tag.
     */
    public abstract String elementTag(SerialDescriptor serialDescriptor, int i);

    /**
     * Always throws. The "throw null" after each call in the hooks is never reached.
     */
    public final void failUntyped() {
        throw new SerializationException(TypeFactory.createKClass(getClass()) + " can't retrieve untyped values");
    }

    public boolean isTagValid(Tag tag) {
        return true;
    }

    // Removing the current tag marks it as consumed by the nested decode call
    public final Tag popTag() {
        // An empty stack makes remove(-1) throw IndexOutOfBoundsException.
        Tag tag = tagStack.remove(tagStack.size() - 1);
        tagConsumed = true;
        return tag;
    }

    @Override
    public Schema getSchema() {
        return DefaultConfigHolder.defaultConfig;
    }

    @Override
    public void reset(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
    }

    @Override
    public ValueReader getField(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        return this;
    }

    @Override
    public boolean readBool() {
        // With an empty stack this returns false. Otherwise the subclass decides, through
        // isTagValid, on the top tag.
        Object tag = CollectionUtils.lastOrNull(tagStack);

        if (tag == null) {
            return false;
        } else {
            return isTagValid((Tag) tag);
        }
    }

    @Override
    public final <T> T readGroup(SerialDescriptor serialDescriptor, int i, Deserializer<? extends T> deserializer, T previousValue) {
        serialDescriptor.getClass();
        deserializer.getClass();
        String tag = elementTag(serialDescriptor, i);
        tagStack.add((Tag) tag);


        T result = (deserializer.getDescriptor().isNullable() || readBool()) ? readMessage(deserializer) : null;

        // A nested no-argument read has already popped and consumed the tag. Otherwise it is
        // removed here, so the stack returns to its depth before the call.
        if (!tagConsumed) {
            popTag();
        }

        // Cleared after every element so the next element starts unconsumed.
        tagConsumed = false;

        return result;
    }

    @Override
    public final int readInt32() {
        return decodeIntTag(popTag());
    }

    @Override
    public final int readInt(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        // Does not push or pop. The tag is computed and decoded in place.
        return decodeIntTag((Tag) elementTag(serialDescriptor, i));
    }

    @Override
    public final int readEnum(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        return decodeEnumTag(popTag(), serialDescriptor);
    }

    @Override
    public final boolean readBoolean(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return decodeBooleanValue((Tag) elementTag(serialDescriptor, i));
    }

    @Override
    public final boolean hasNext() {
        // Pops and decodes the top tag as a boolean, through the same hook as readBoolean.
        return decodeBooleanValue(popTag());
    }

    @Override
    public <T> T readMessage(Deserializer<? extends T> deserializer) {
        deserializer.getClass();
        // Hands this decoder to the deserializer, which pulls values back through the read
        // methods.
        return deserializer.deserialize(this);

    }

    @Override
    public final String readString() {
        return decodeStringTag(popTag());
    }

    @Override
    public final String readString(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return decodeStringTag((Tag) elementTag(serialDescriptor, i));
    }

    @Override
    public final long readInt64() {
        return decodeLongTag(popTag());
    }

    @Override
    public final long readLong(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return decodeLongTag((Tag) elementTag(serialDescriptor, i));
    }

    @Override
    public final double readDouble() {
        return decodeDoubleTag(popTag());
    }

    @Override
    public final double readDouble(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return decodeDoubleTag((Tag) elementTag(serialDescriptor, i));
    }

    @Override
    public final float readFloat() {
        return decodeFloatTag(popTag());
    }

    @Override
    public final float readFloat(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return decodeFloatTag((Tag) elementTag(serialDescriptor, i));
    }

    @Override
    public final short readShort() {
        return decodeShortTag(popTag());
    }

    @Override
    public final short readShort(ConcreteDescriptor descriptor, int i) {
        descriptor.getClass();
        return decodeShortTag((Tag) elementTag(descriptor, i));
    }

    @Override
    public final byte readByte() {
        return decodeByteValue(popTag());
    }

    @Override
    public final byte readByte(ConcreteDescriptor descriptor, int i) {
        descriptor.getClass();
        return decodeByteValue((Tag) elementTag(descriptor, i));
    }

    @Override
    public final char readChar() {
        return decodeCharValue(popTag());
    }

    @Override
    public final char readChar(ConcreteDescriptor descriptor, int i) {
        descriptor.getClass();
        return decodeCharValue((Tag) elementTag(descriptor, i));
    }

    public boolean decodeBooleanValue(Tag tag) {
        failUntyped();
        throw null;
    }

    public byte decodeByteValue(Tag tag) {
        failUntyped();
        throw null;
    }

    public char decodeCharValue(Tag tag) {
        failUntyped();
        throw null;
    }

    public double decodeDoubleTag(Tag tag) {
        failUntyped();
        throw null;
    }

    public int decodeEnumTag(Tag tag, SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        failUntyped();
        throw null;
    }

    public float decodeFloatTag(Tag tag) {
        failUntyped();
        throw null;
    }

    /**
     * Pushes a tag and returns this decoder as the nested reader. The descriptor is only
     * null-checked.
     */
    public ProtoReader pushTag(Tag tag, SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        tagStack.add(tag);
        return this;
    }

    public int decodeIntTag(Tag tag) {
        failUntyped();
        throw null;
    }

    public long decodeLongTag(Tag tag) {
        failUntyped();
        throw null;
    }

    public short decodeShortTag(Tag tag) {
        failUntyped();
        throw null;
    }

    public String decodeStringTag(Tag tag) {
        failUntyped();
        throw null;
    }

    @Override
    public final ProtoReader readBytes(ConcreteDescriptor descriptor, int i) {
        descriptor.getClass();
        // Pushes the element's tag, and returns this decoder for reading that element.
        return pushTag((Tag) elementTag(descriptor, i), descriptor.getElementDescriptor(i));
    }

    @Override
    public final <T> T readObject(SerialDescriptor descriptor, int index, Deserializer<? extends T> deserializer, T previousValue) {
        descriptor.getClass();
        deserializer.getClass();


        String tag = elementTag(descriptor, index);

        tagStack.add((Tag) tag);

        T result = readMessage(deserializer);

        if (!tagConsumed) {
            popTag();
        }

        tagConsumed = false;

        return result;
    }

    @Override
    public ProtoReader getSubReader(SerialDescriptor descriptor) {
        descriptor.getClass();
        // Moves the current tag from its place on the stack into the nested reader. The stack
        // depth stays the same, and tagConsumed becomes true.
        return pushTag(popTag(), descriptor);
    }

    /**
     * Shared by all nesting levels. It is set by popTag and cleared at the end of readObject and
     * readGroup.
     */
    public boolean tagConsumed;
}
