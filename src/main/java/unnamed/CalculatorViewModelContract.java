/*
 * Lists what the calculator view model offers its callers: observable properties and lists that
 * views read and watch, one handler per calculator key, and calls for history, tape, tax,
 * precision and display updates. Callers hold only this contract, so key commands and views depend
 * on these names rather than on a concrete class. CalculatorViewState resolves it from the
 * container, and ClearAction reaches it through its owner.
 */
package unnamed;


/**
 * What the screen, its keys and the history use of the calculator view model.
 */
public interface CalculatorViewModelContract {
    /**
     * Builds a display from mixed fractions, with the pending value, its operation and the operand
     * being entered in the same order as CalculatorDisplay's left, operation and right.
     */
    CalculatorDisplay createDisplay(MixedFraction pendingValue, Operation pendingOperation, MixedFraction operand);

    ObservableList<DisplaySnapshot> getHistoryItems();

    ObservableList<HistoryEntry> getHistory();

    ObservableList<HistoryEntry> getHistoryEntries();

    ObservableProperty<Boolean> getCanShowHistory();

    ObservableProperty<Boolean> getDisplayChanged();

    ObservableProperty<Boolean> getHasHistory();

    ObservableProperty<Boolean> getHistoryAvailable();

    ObservableProperty<HistoryEntry> getLastHistoryItem();

    ObservableProperty<Boolean> getIsAllCleared();

    ObservableProperty<Boolean> getIsShowingResult();

    ObservableProperty<Boolean> getShouldClearOnInput();

    ObservableProperty<Collection2> getCurrentOperand();

    ObservableProperty<Collection2> getPendingOperand();

    ObservableProperty<DecimalNumber> getTaxRate();

    ObservableProperty<DisplaySnapshot> getCalculatorDisplay();

    ObservableProperty<DisplaySnapshot> getDraftDisplay();

    ObservableProperty<DisplaySnapshot> getPreviousDisplay();

    ObservableProperty<DisplayValue> getPrimaryDisplayValue();

    ObservableProperty<DisplayValue> getRunningTotalDisplay();

    ObservableProperty<Operation> getPendingOperation();

    ObservableProperty<PrecisionMode> getPrecisionMode();

    ObservableProperty<Store> getPendingAction();

    ObservableProperty<String> getPrecisionHint();

    ObservableProperty<TapeStatus> getTapeStatus();

    boolean isHistoryChanged();

    int getSelectedCount();

    void addCalculationStep(CalculationStep step);

    void clearCalculationSteps();

    void clearHistory();

    void setHistoryComment(HistoryEntry entry, String comment);

    void detach();

    void initialize();

    void notifyAllObservers();

    void onAdd();

    /**
     * ClearAction's only call: the C key comes straight here, with no argument.
     */
    void onClear();

    void onDivide();

    void onEqualsPressed();

    void onFreshStart();

    void onGrandTotal();

    void onMemoryAdd();

    void onMemoryClear();

    void onMemoryRecall();

    void onMemorySubtract();

    void onMultiply();

    void onPercent();

    void onPi();

    void onRecallPrevious();

    void onReciprocal();

    void onSquare();

    void onSquareRoot();

    void onSubtract();

    void onTaxMinus();

    void onTaxPlus();

    void onTaxReset();

    void onToggleSign();

    void recallHistoryItem(HistoryEntry historyEntry);

    void refreshDisplay();

    void resetHistoryChanged();

    void restoreSnapshot();

    /**
     * Takes the text placed around the operation sign; CalculatorDisplay keeps such a separator in
     * one static field that all displays share.
     */
    void setDisplaySeparator(String newSeparator);

    void setPrecisionMode(PrecisionMode precisionMode);

    void postAfterLayout(RunnableTask callback);

    void setTaxFormat(String format);

    void updateDraft(Collection2 currentDisplay);

    void updatePrecisionHint();

    void updateTapeStatus();

    void updateTimestamp();
}
