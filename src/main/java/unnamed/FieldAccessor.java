/*
 * Acts as an arity-one function that ignores its argument, which must be null or a Void, and
 * returns target.value as read at call time.
 */
package unnamed;

public final class FieldAccessor extends ArityLambda implements Function1 {
    public final StateHolder target;

    public FieldAccessor(StateHolder stateHolder) {
        super(1);
        this.target = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Void unused = (Void) obj;
        return this.target.value;
    }
}
