/*
 * Supplies a fresh, empty ArrayList each time ContainerFactory asks for a container for its type
 * descriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayListFactory extends ContainerFactory<Collection<Object>, Object>
{
    @Override
    public final Collection<Object> newContainer() {
        return new ArrayList<Object>();
    }
    
    public ArrayListFactory(final TypeDescriptor typeDescriptor) {
        super(typeDescriptor);
    }
}
