package unnamed;

public class TypedBinding<TPart extends LayoutHost> implements ModuleDescriptor {
    public final Class<? extends LayoutHost> partType;
    public final ModuleBindings owner;
    /**
     * Stays null until assigned; getViewModelClass returns whatever is set.
     */
    public Class<? extends ViewHolder<?>> factoryClass;

    public TypedBinding(ModuleBindings outer, Class<? extends LayoutHost> partType) {
        this.partType = partType;
        this.owner = outer;
    }

    @Override
    public final Class<? extends ViewHolder<?>> getViewModelClass() {
        return this.factoryClass;
    }

    @Override
    public final Class<? extends LayoutHost> getComponentClass() {
        return this.partType;
    }

    @Override
    public final LayoutHost createComponent(ComponentLookup locator) {
        // The instance comes from the locator by part type and is not constructed here.
        return (LayoutHost)locator.resolve(this.partType);
    }

    public final void addBinding(Class viewIndexType) {
        // The component is attached to presenters of this type as well as to its own.
        this.owner.factories.add(new ComponentFactory(viewIndexType, this));
    }
}
