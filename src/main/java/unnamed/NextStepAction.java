package unnamed;

/**
 * A complete entry is replaced by a fresh MixedFraction. Otherwise only the current part is
 * cleared, either the whole string or the entry reset.
 */
public final class NextStepAction extends RunnableTask {
   public final FractionEntryViewModel owner;

   @Override
   public final void doWork() {
      FractionEntryViewModel owner = this.owner;
      owner.stateCache.clear();
      owner.clearResult();
      CalculatorViewModelContract calculator = owner.calculator;
      if (((EntryValue) calculator.getCurrentEntry().getValue()).isComplete()) {
         calculator.getCurrentEntry().setValue(new MixedFraction());
         calculator.notifyChanged();
      } else {
         if (((EntryValue) calculator.getCurrentEntry().getValue()).isWholeOnly()) {
            ((MixedFraction) calculator.getCurrentEntry().getValue()).whole = "";
         } else {
            owner.resetEntry();
         }

         // If clearing emptied the entry while an operation is pending, convertToFraction runs and
         // the same clearing step repeats once.
         if (((EntryValue) calculator.getCurrentEntry().getValue()).isEmpty() && calculator.getOperation().getValue() != Operation.None) {
            owner.convertToFraction();
            if (((EntryValue) calculator.getCurrentEntry().getValue()).isWholeOnly()) {
               ((MixedFraction) calculator.getCurrentEntry().getValue()).whole = "";
            } else {
               owner.resetEntry();
            }
         }

         calculator.notifyChanged();
      }

   }

   public NextStepAction(FractionEntryViewModel owner) {
      this.owner = owner;
   }
}
