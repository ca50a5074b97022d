package unnamed;

import java.util.function.Consumer;

/**
 * Hands a value to one method of its owner, chosen by the index.
 */
public final class SwitchedSupplier<T> implements Consumer<T> {
    public final Object owner;
    public final int index;

    public SwitchedSupplier(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void accept(T value) {
        switch (this.index) {
            case 0:
                ((CalculationReminderBase) this.owner).showReminder((Store) value);
                break;
            default:
                ErrorLog.report("Unknown supplier index " + this.index);
        }
    }
}
