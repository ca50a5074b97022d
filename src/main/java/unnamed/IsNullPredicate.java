/*
 * Returns Boolean.TRUE for a null argument and Boolean.FALSE for anything else.
 */
package unnamed;

public final class IsNullPredicate implements UnaryFunction {
    @Override
    public final Object invoke(Object obj) {
        return obj == null ? Boolean.TRUE : Boolean.FALSE;
    }
}
