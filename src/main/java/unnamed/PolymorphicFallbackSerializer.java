/*
 * Serializes a value by finding its serializer at run time. Each encode or decode asks the coder's
 * module for a contextual serializer matching the type and its type-argument serializers, uses the
 * fallback when the module has none, and ends in an exception when neither exists. The descriptor
 * is built once, at construction.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class PolymorphicFallbackSerializer<T> implements FlowChannel<T> {
   /**
    * A contextual-kind descriptor named kotlinx.serialization.ContextualSerializer, wrapped
    * together with serializer.
    */
   public final ContextAwareDescriptor descriptor;
   public final SerializedType<T> serializer;
   public final FlowChannel<T> fallbackSerializer;
   /**
    * A fixed-size list view over the array passed in; it is empty for the one-argument
    * constructor.
    */
   public final List<FlowChannel<?>> serializers;

   /**
    * Has no fallback and no type arguments, so module lookup is the only source of a serializer.
    */
   public PolymorphicFallbackSerializer(SerializedType<T> serializer) {
      this(serializer, null, EmptySerializers.ARRAY);
   }

   public PolymorphicFallbackSerializer(SerializedType<T> serializer, FlowChannel<T> fallbackSerializer, FlowChannel<?>[] typeArgumentSerializers) {
      this.serializer = serializer;
      this.fallbackSerializer = fallbackSerializer;
      this.serializers = Arrays.asList(typeArgumentSerializers);
      BuiltDescriptor builtDescriptor = SerialDescriptors.build(
         "kotlinx.serialization.ContextualSerializer",
         SerializerRegistry.Contextual.INSTANCE,
         new SerialDescriptor[0],
         new SerializerActions(this, 0)
      );
      this.descriptor = new ContextAwareDescriptor(builtDescriptor, serializer);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public final T deserialize(ProtoReader decoder) {
      SerializerModule module = decoder.getModule();
      List serializers = this.serializers;
      SerializedType<T> serializer = this.serializer;
      // Module lookup takes precedence: the fallback is used only when the lookup returns null.
      FlowChannel found = module.getContextual(serializer, serializers);
      if (found == null) {
         found = this.fallbackSerializer;
         if (found == null) {
            SerializerErrors.serializerNotFound(serializer);
            throw null;
         }
      }

      return (T) decoder.decode(found);
   }

   /**
    * Resolves the serializer the same way deserialize does, then encodes value with it.
    */
   @Override
   public final void serialize(ValueEncoder encoder, T value) {
      SerializerModule module = encoder.getModule();
      List serializers = this.serializers;
      SerializedType<T> serializer = this.serializer;
      FlowChannel found = module.getContextual(serializer, serializers);
      if (found == null) {
         found = this.fallbackSerializer;
         if (found == null) {
            SerializerErrors.serializerNotFound(serializer);
            throw null;
         }
      }

      encoder.encode(found, value);
   }
}
