/*
 * Function reference whose invoke casts the stored receiver to OnBackPressedDispatcher, calls its
 * e method and returns Unit.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public final class OnBackPressedFunction extends FunctionReferenceBase implements Function0 {
    /**
     * All six arguments go to the base class unchanged.
     */
    public OnBackPressedFunction(int parameterCount, Object arity, Class factory, String name, String path, int isNullable) {
        super(parameterCount, arity, factory, name, path, isNullable);
    }

    @Override
    public final Object invoke() {
        ((OnBackPressedDispatcher) this.receiver).e();
        return Unit.INSTANCE;
    }
}
