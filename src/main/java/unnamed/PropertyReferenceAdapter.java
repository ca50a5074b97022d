/*
 * Property-reference base whose constructors pass their receiver, class, name and signature data
 * to CallableReferenceBase. It reports itself as its own reflected callable.
 */
package unnamed;

public abstract class PropertyReferenceAdapter extends CallableReferenceBase implements ValueConverter {
    public PropertyReferenceAdapter() {
        super();
    }

    public PropertyReferenceAdapter(Object obj, Class cls, String name, String field, int modifiers) {
        super(obj, cls, name, field, modifiers);
    }

    public final ReflectCallable computeReflected() {
        // Calling getClass on the static factory throws a NullPointerException if that factory is
        // null, so this works as a null check before returning this.
        TypeFactory.reflectionFactory.getClass();
        return this;
    }

    public final DelegatedProperty.Getter getGetter() {
        ((ValueConverter) getReflected()).getGetter();
        return null;
    }

    @Override
    public final Object invoke(Object obj) {
        ((PropertyReferenceAdapterImpl) this).getGetter();
        throw null;
    }

    public PropertyReferenceAdapter(Object receiver) {
        super(receiver);
    }

}
