/*
 * Describes a set type from a required descriptor and reports its class name as
 * kotlin.collections.LinkedHashSet.
 */
package unnamed;

import java.util.Objects;

public final class LinkedHashSetType extends ClassTypeBase {
    public LinkedHashSetType(SerialDescriptor descriptor) {
        super(Objects.requireNonNull(descriptor), null);
    }

    @Override
    public final String getClassName() {
        return "kotlin.collections.LinkedHashSet";
    }
}
