/*
 * Serializes float arrays element by element: writeElements emits each float by index, while
 * readElement appends decoded floats to a growable FloatArrayBuilder that toBuilder seeds from an
 * existing array.
 */
package unnamed;

public final class FloatArraySerializer extends ArrayCodec {
   public static final FloatArraySerializer instance = new FloatArraySerializer(FloatDescriptor.INSTANCE);

   public FloatArraySerializer(FlowChannel channel) {
      super(channel);
   }

   @Override
   public final int sizeOf(Object array) {
      return ((float[])array).length;
   }

   @Override
   public final void readElement(ValueReader reader, int index, Object builderObject) {
      FloatArrayBuilder builder = (FloatArrayBuilder)builderObject;
      float value = reader.readFloat(this.descriptor, index);
      // Capacity is ensured before the store, so position never runs past the buffer.
      ArrayBuilderSupport.ensureCapacity(builder);
      builder.buffer[builder.position++] = value;
   }

   @Override
   public final Object toBuilder(Object array) {
      return new FloatArrayBuilder((float[])array);
   }

   @Override
   public final Object createEmpty() {
      return new float[0];
   }

   @Override
   public final void writeElements(WriteBuffer buffer, Object array, int size) {
        // Only the first size elements are written, so size must not exceed the array length.
        for(int i = 0; i < size; ++i) {
            buffer.writeFloat(this.descriptor, i, ((float[])array)[i]);
        }

    }
}
