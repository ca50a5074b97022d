/*
 * Chooses how a JSON structure is written from its descriptor's kind, first unwrapping inline and
 * contextual descriptors so that map keys are judged by the type actually serialized.
 */
package unnamed;

public final class DescriptorUtilsKt {
    /**
     * A contextual descriptor is replaced by the descriptor of the serializer registered for its
     * captured class, resolved again; with no class, no serializer or a null result, the
     * contextual descriptor itself is returned. An inline descriptor is replaced by its first
     * element, resolved recursively, so nested wrappers unwrap fully.
     */
    public static final TypeDescriptor resolveInlineDescriptor(TypeDescriptor descriptor, SerializerLookup lookup) {
        if (Equality.areEqual(descriptor.getKind(), SerializerRegistry.ContextualKind.INSTANCE)) {
            TypeClass typeClass = DescriptorClasses.capturedClass(descriptor);
            TypeDescriptor contextual = null;
            if (typeClass != null) {
                TypeSerializer serializer = lookup.getContextual(typeClass, EmptyArguments.INSTANCE);
                if (serializer != null) {
                    contextual = serializer.getDescriptor();
                }
            }

            if (contextual != null) {
                TypeDescriptor resolved = resolveInlineDescriptor(contextual, lookup);
                if (resolved != null) {
                    return resolved;
                }
            }
        } else if (descriptor.isInline()) {
            descriptor = resolveInlineDescriptor(descriptor.getElementDescriptor(0), lookup);
        }

        return descriptor;
    }

    /**
     * Polymorphic kinds give POLY_OBJ, lists give LIST, and anything that is not a map gives OBJ.
     * For maps, primitive or enum keys give MAP; any other key gives LIST when
     * allowStructuredMapKeys is on and throws otherwise. Example: a map keyed by an inline class
     * wrapping a string gets MAP.
     */
    public static final EncodingMode getCollectionKind(JsonFormat format, TypeDescriptor descriptor) {
        SerializerRegistry kind = descriptor.getKind();
        if (kind instanceof PolyKind) {
            return EncodingMode.POLY_OBJ;
        } else if (Equality.areEqual(kind, StructureKinds.ListKind.INSTANCE)) {
            return EncodingMode.LIST;
        } else if (!Equality.areEqual(kind, StructureKinds.MapKind.INSTANCE)) {
            return EncodingMode.OBJ;
        } else {
            TypeDescriptor keyDescriptor = resolveInlineDescriptor(descriptor.getElementDescriptor(0), format.serializerLookup);
            SerializerRegistry keyKind = keyDescriptor.getKind();
            if (!(keyKind instanceof PrimitiveTypeKind) && !Equality.areEqual(keyKind, SerializerRegistry.EnumKind.INSTANCE)) {
                if (format.configuration.allowStructuredMapKeys) {
                    return EncodingMode.LIST;
                } else {
                    throw SerializationErrors.invalidKeyKind(keyDescriptor);
                }
            } else {
                return EncodingMode.MAP;
            }
        }
    }
}
