/*
 * Describes one module part. It resolves its component class through a lookup, and it reports a
 * separate factory class as its view model class, which stays null until assigned.
 */
package unnamed;

public class TypedBinding<TPart> implements ModuleDescriptor {
    public final Class<?> partType;
    public final ModuleBindings owner;
    public Class<?> factoryClass;

    public TypedBinding(ModuleBindings outer, Class<?> partType) {
        this.partType = partType;
        this.owner = outer;
    }

    @Override
    public final Class<?> getViewModelClass() {
        return this.factoryClass;
    }

    @Override
    public final Class<?> getComponentClass() {
        return this.partType;
    }

    @Override
    public final Object createComponent(ComponentLookup locator) {
        return locator.resolve(this.partType);
    }

    /**
     * Each call adds a new factory to the owner's list, pairing the given type with this binding.
     */
    public final void addBinding(Class viewIndexType) {
        // The component is attached to presenters of this type as well as to its own.
        this.owner.factories.add(new ComponentFactory(viewIndexType, this));
    }
}
