/*
 * Function0 that returns the holder's value field as it stands at each call.
 */
package unnamed;

public final class StateValueSupplier implements Function0 {

    public final StateHolder holder;

    public StateValueSupplier(StateHolder stateHolder) {
        holder = stateHolder;
    }

    @Override
    public final Object invoke() {
        return holder.value;
    }
}
