/*
 * Resolves polymorphic serializers and deserializers through the given module, and turns an
 * unregistered subtype into an error from SerializationErrors. Also converts single hex characters
 * to values and holds the lowercase digit table for the opposite direction.
 */
package unnamed;

public final class HexUtils {

    public static final Deserializer resolveOrThrow(PolymorphicBase module, StructureDecoder kClass, String typeName) {
        module.getClass();
        Deserializer deserializer = module.findByName(kClass, typeName);
        if (deserializer != null) {
            return deserializer;
        }
        BaseClassRef descriptor = module.getBaseType();
        SerializationErrors.throwSubtypeNotRegistered(descriptor, typeName);
        // The preceding call is expected to throw. This line only lets the method end without a
        // return, and it would raise NullPointerException if it were ever reached.
        throw null;
    }

    public static final Serializer requireResolved(PolymorphicBase module, ValueEncoder klassObj, Object instance) {
        module.getClass();
        instance.getClass();
        Serializer resolved = module.findForValue(klassObj, instance);
        if (resolved != null) {
            return resolved;
        }
        ClassRef instanceClass = ClassRefs.of(instance.getClass());
        BaseClassRef descriptor = module.getBaseType();
        String simpleName = instanceClass.getSimpleName();
        // A class with no simple name is described by its class reference's string form instead.
        SerializationErrors.throwSubtypeNotRegistered(descriptor, simpleName == null ? String.valueOf(instanceClass) : simpleName);
        throw null;
    }

    public static final int hexDigitValue(char c) {
        // ':' is the character right after '9', so the range is '0' to '9'; for example '7' gives
        // 55 - 48 = 7.
        if ('0' <= c && c < ':') {
            return c - 48;
        }
        if ('a' <= c && c < 'g') {
            // Lowercase letters map from 10 upward, so 'b' gives 1 + 10 = 11; 'g' and beyond fall
            // through to the exception.
            return c - 'a' + 10;
        }
        if ('A' <= c && c < 'G') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    /**
     * Indexing by a value from 0 to 15 gives its lowercase digit, the inverse of hexDigitValue for
     * lowercase input.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}
