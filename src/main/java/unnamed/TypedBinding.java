package unnamed;

public class TypedBinding<TPart extends LayoutHost> implements ModuleDescriptor {
    public final Class<? extends LayoutHost> partType;
    public final BindingOwner owner;
    /**
     * Stays null until assigned; getViewModelClass returns whatever is set.
     */
    public Class<? extends ViewHolder<?>> factoryClass;

    public TypedBinding(BindingOwner outer, Class<? extends LayoutHost> partType) {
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
    public final LayoutHost createComponent(Registry locator) {
        // The instance comes from the locator by part type and is not constructed here.
        return (LayoutHost)locator.resolve(this.partType);
    }

    public final void addBinding(Class viewIndexType) {
        // The owner must be a BindingModule.Owner; any other kind throws ClassCastException.
        BindingModule.Owner bindingOwnerAbstract = (BindingModule.Owner) this.owner;
        bindingOwnerAbstract.outer.bindings.add(new ScreenFactory2(viewIndexType, this));
    }
}
