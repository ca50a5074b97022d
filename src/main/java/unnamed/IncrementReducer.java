/*
 * Fold step over context elements that counts ScopedWorker entries. A non-Integer accumulator
 * counts as 1, so null plus one worker gives 2. An accumulator of 0 returns the element itself,
 * and other elements leave acc unchanged.
 */
package unnamed;

public final class IncrementReducer implements FoldOperation {
    @Override
    public final Object invoke(Object acc, Object element) {
        ContextChain.ContextElement context = (ContextChain.ContextElement) element;
        if(context instanceof ScopedWorker) {

            int result = (acc instanceof Integer ? (Integer) acc : null) != null
                    ? (Integer) acc
                    : 1;
            if(result == 0) {
                return context;
            }
            return result + 1;
        } else {
            return acc;
        }
    }
}
