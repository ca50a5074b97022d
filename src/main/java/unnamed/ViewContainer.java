package unnamed;

import java.util.LinkedList;
import java.util.Map;

/**
 * A built screen: its scene-graph root, its components and the services of its scope.
 */
public class ViewContainer {
    public final LayoutRoot root;
    public final KeyScope.Resolver resolver;
    public final LinkedList<ComponentEntry> components;
    public final ComponentLookup services;
    public final BindingRegistry bindings = new BindingRegistry();

    public ViewContainer(LayoutRoot root, KeyScope.Resolver resolver, LinkedList<ComponentEntry> components, ComponentLookup services) {
        this.root = root;
        this.resolver = resolver;
        this.components = components;
        this.services = services;
        // The components built so far whose binding names a presenter get bound to it.
        for (Map.Entry<Class<?>, Object> entry : resolver.components.entrySet()) {
            ModuleDescriptor descriptor = resolver.find(entry.getKey());
            if (descriptor != null && descriptor.getViewModelClass() != null) {
                this.bindings.bindings.put(entry.getKey(), new ServiceBinding(descriptor, (LayoutHost) entry.getValue()));
            }
        }
    }

    /**
     * The component of the given type, or null when the screen has none.
     */
    public final <TPart> TPart find(Class<TPart> type) {
        return type.cast(this.resolver.components.get(type));
    }
}
