/*
 * Function0 that reads the holder's value at each call, so later changes to the holder are
 * returned.
 */
package unnamed;

public final class ValueProvider3 implements Function0 {

    public final ValueHolder holder;

    public ValueProvider3(ValueHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return this.holder.value;
    }
}
