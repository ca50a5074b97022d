/*
 * Component factory whose type, fixed at construction, picks the registrar call: type 0 calls
 * AbtRegistrar.a and any other value calls TransportRegistrar.b, each with the container passed to
 * create.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class ComponentRegistrarFactory implements ComponentFactory {
    public final int type;

    public ComponentRegistrarFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        if (this.type != 0) {
            return TransportRegistrar.b(componentContainer);
        }

        return AbtRegistrar.a(componentContainer);
    }
}
