package unnamed;

import java.util.LinkedList;

/**
 * The components of one screen: a binding per component type (with its presenter type), the extra
 * presenter types a component is attached to, and the class that builds the screen's view tree.
 */
public class ModuleBindings {
    public final Class<?> scope;
    public final LinkedList<ModuleDescriptor> modules = new LinkedList<>();
    public final LinkedList<ComponentFactory> factories = new LinkedList<>();
    public Class<? extends ViewTreeBuilder> layoutClass;

    public ModuleBindings(Class<?> scope) {
        this.scope = scope;
    }

    public final <TPart> TypedBinding<TPart> bind(Class<TPart> partType) {
        TypedBinding<TPart> binding = new TypedBinding<>(this, partType);
        this.modules.add(binding);
        return binding;
    }
}
