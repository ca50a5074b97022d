/*
 * Advances fraction entry by one step after clearing the owner's cache and result. The
 * calculator's observers are notified on both paths.
 */
package unnamed;

public final class NextStepAction extends RunnableTask {
   public final FractionEntryViewModel owner;

   @Override
   public final void doWork() {
      FractionEntryViewModel owner = this.owner;
      owner.stateCache.clear();
      owner.clearResult();
      CalculatorViewModelContract calculator = owner.calculator;
      // A shown result is replaced by an empty MixedFraction instead of being edited.
      if (calculator.getCurrentOperand().getValue().isResult()) {
         calculator.getCurrentOperand().setValue(new MixedFraction());
         calculator.notifyAllObservers();
      } else {
         // A whole-only entry has its whole part emptied; any other entry goes through resetEntry.
         if (((MixedFraction) calculator.getCurrentOperand().getValue()).isWhole()) {
            ((MixedFraction) calculator.getCurrentOperand().getValue()).whole = "";
         } else {
            owner.resetEntry();
         }

         // If that empties the operand while an operation is pending, entry switches to fraction
         // entry and the same clearing runs once more.
         if (calculator.getCurrentOperand().getValue().isEmpty() && calculator.getPendingOperation().getValue() != Operation.None) {
            owner.convertToFractionEntry();
            if (((MixedFraction) calculator.getCurrentOperand().getValue()).isWhole()) {
               ((MixedFraction) calculator.getCurrentOperand().getValue()).whole = "";
            } else {
               owner.resetEntry();
            }
         }

         calculator.notifyAllObservers();
      }

   }

   public NextStepAction(FractionEntryViewModel owner) {
      this.owner = owner;
   }
}
