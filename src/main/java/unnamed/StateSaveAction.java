/*
 * Receives the CalculatorState as its untyped argument. Each value of the view model, whether a
 * live-data value or a plain field, is copied through one setter.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Queued action that writes the view model's display, memory, running total and flags into the
 * stored state, where initializeState reads them after a restart.
 */
public final class StateSaveAction implements Consumer<Object> {
    public final CalculatorViewModel viewModel;

    public StateSaveAction(CalculatorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        // The cast fails unless a CalculatorState is passed in.
        CalculatorState state = (CalculatorState) object;
        CalculatorViewModel vm = viewModel;
        state.setFirstZalteTro(vm.calculatorDisplay.getValue());
        state.setSecondZalteTro(vm.previousCalculatorDisplay.getValue());
        state.setThirdValue(vm.draftDisplay.getValue());
        state.setDecimalMode(vm.displayChanged.getValue());
        // toArray makes a new array, so later changes to the history list do not reach the stored
        // state.
        state.setHistory((DisplaySnapshot[]) vm.historyItems.items.toArray(new DisplaySnapshot[0]));
        state.setRoundingEnabled(vm.shouldClearOnInput.getValue());
        state.setWriteEnabled(vm.isShowingResult.getValue());
        state.setFirstOperand(vm.accumulator);
        state.setSecondOperand(vm.runningTotal);
        state.setLastUpdate(vm.lastTimestamp);
        state.setShowTax(vm.isAllCleared.getValue());
        state.setHistoryEnabled(vm.historyAvailable.getValue());
        // With no last history item, the saved time is left as it was rather than cleared.
        if (vm.lastHistoryItem.value != null) {
            state.setSavedTime(vm.lastHistoryItem.value.getSequence());
        }
        state.setReminder(vm.pendingAction.getValue());
    }
}
