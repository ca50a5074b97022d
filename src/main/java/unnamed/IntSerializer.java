/*
 * Singleton serializer for Int values: deserialize reads one decodeInt from the reader, serialize
 * writes the number's intValue, and the descriptor names it kotlin.Int with IntKind.
 */
package unnamed;

public final class IntSerializer implements FlowChannel {

	public static final IntSerializer INSTANCE = new IntSerializer();

	public static final BuiltinDescriptor descriptor = new BuiltinDescriptor("kotlin.Int",
			PrimitiveKinds.IntKind.INSTANCE);

	@Override
	public final Object deserialize(ProtoReader reader) {
		return reader.decodeInt();
	}

	@Override
	public final TypeDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(ValueWriter writer, Object obj) {
		// Any Number is narrowed with intValue, so Long 4294967297 is written as 1.
		writer.writeInt(((Number) obj).intValue());
	}
}
