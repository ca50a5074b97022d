/*
 * Finds a serializer, typed here as FlowChannel, for a type reference. It splits the type into its
 * raw class, nullability and argument types, then tries the shared SerializerTable caches. On a
 * miss it builds one from SerializerCache, from the context's lookup, or as a default for
 * interfaces. Argument serializers are resolved through SerializerCache with the same strict flag.
 * A null return means no serializer was found, and for a nullable type the result is passed
 * through SingleWrappers.wrapIfNeeded.
 */
package unnamed;

import java.util.ArrayList;

public final class SerializerResolver {
    public static final FlowChannel<Object> resolveSerializer(SerializerContext context, TypeRef type, boolean strict) {
        JavaClass rootClass = TypeClassifiers.rawType(type);
        boolean nullable = type.isNullable();
        Iterable arguments = type.getArguments();
        ArrayList argumentTypes = new ArrayList<>(CollectionSizes.sizeOrDefault(arguments, 10));
        // A projection with no type (a star projection) ends resolution: ArgumentChecks.fail is
        // called and null is returned.
        for (TypeProjection projection : (Iterable<TypeProjection>) arguments) {
            TypeRef argumentType = projection.type;
            if (argumentType != null) {
                argumentTypes.add(argumentType);
                continue;
            }
            ArgumentChecks.fail(argumentType, "Star projections in type arguments are not allowed, but had ");
            return null;
        }
        boolean empty = argumentTypes.isEmpty();
        EmptyAnnotations noArguments = EmptyAnnotations.INSTANCE;

        // Cached lookup first
        FlowChannel cached;
        // Without arguments the caches are used unless the raw class is an interface that the
        // context can look up itself. A nullable type reads nullableCache and any other type reads
        // cache.
        if (empty) {
            if (!ClassUtils.toJavaClass(rootClass).isInterface() || (FlowChannel) context.lookup(rootClass, noArguments) == null) {
                ClassSerializerCache<? extends Object> defaultCache = SerializerTable.cache;
                if (nullable) {
                    cached = SerializerTable.nullableCache.get(rootClass);
                } else {
                    cached = SerializerTable.cache.get(rootClass);
                    if (cached == null) {
                        cached = null;
                    }
                }
            } else {
                cached = null;
            }
        } else if (!context.hasOverrides()) {
            ClassSerializerCache<? extends Object> defaultCache = SerializerTable.cache;
            Object result;
            if (!nullable) {
                result = SerializerTable.argumentsCache.get(rootClass, argumentTypes);
            } else {
                result = SerializerTable.nullableArgumentsCache.get(rootClass, argumentTypes);
            }
            int companion = Result.companion;
            cached = (FlowChannel) (result instanceof Result.Failure ? null : result);
        } else {
            cached = null;
        }
        if (cached != null) {
            return cached;
        }

        FlowChannel serializer;
        // Build order: SerializerCache first, then context.lookup, then a DefaultSerializer when
        // the raw class is an interface. A class that is not an interface and matches neither
        // lookup gives null.
        if (argumentTypes.isEmpty()) {
            serializer = SerializerCache.forClass(rootClass);
            if (serializer == null) {
                serializer = context.lookup(rootClass, noArguments);
                if (serializer == null) {
                    if (ClassUtils.toJavaClass(rootClass).isInterface()) {
                        serializer = new DefaultSerializer<>(rootClass);
                    } else {
                        serializer = null;
                    }
                }
            }
        } else {
            // If any argument fails to resolve, the whole type resolves to null.
            ArrayList argumentSerializers = SerializerCache.argumentSerializers(context, argumentTypes, strict);
            if (argumentSerializers == null) {
                return null;
            }
            serializer = SerializerCache.forClassWithArguments(rootClass, argumentSerializers, new LazyProvider(argumentTypes, 2));
            if (serializer == null) {
                serializer = context.lookup(rootClass, argumentSerializers);
                if (serializer == null) {
                    if (ClassUtils.toJavaClass(rootClass).isInterface()) {
                        serializer = new DefaultSerializer<>(rootClass);
                    } else {
                        serializer = null;
                    }
                }
            }
        }
        if (serializer != null) {
            if (nullable) {
                return SingleWrappers.wrapIfNeeded(serializer);
            }
            return serializer;
        }
        return null;
    }
}
