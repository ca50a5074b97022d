/*
 * When run, first clears the all-cleared flag of the owner's calculator, then appends '.' to the
 * current entry through the fraction entry model.
 */
package unnamed;

/**
 * Decimal point key of the whole-number keypad.
 */
public final class WholeClearer extends RunnableTask {
    public final FractionEntryViewModel owner;

    public WholeClearer(FractionEntryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void doWork() {
        owner.calculator.getIsAllCleared().setValue(false);
        owner.appendCharacter('.');
    }
}
