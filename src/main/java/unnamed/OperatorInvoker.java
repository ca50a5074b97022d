/*
 * Adapts KeyMatcher.match to the two-argument BinaryFunction interface, returning its result.
 */
package unnamed;

public final class OperatorInvoker
    implements BinaryFunction
{
    @Override
    public final Object invoke(Object first, Object second) {
        return KeyMatcher.match(first, second);
    }
}
