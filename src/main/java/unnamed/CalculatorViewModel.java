/*
 * Holds the state of a calculator screen in observable properties that the views bind to, and
 * changes that state as keys are pressed. The calculation in progress is pendingOperand,
 * pendingOperation and currentOperand: key handlers change them, evaluate applies the pending
 * operation in decimal or in fraction arithmetic, and updateDisplay rebuilds calculatorDisplay and
 * its related flags from them. Results of equals and tax presses feed historyItems and
 * runningTotal, and the memory keys work on accumulator. Stored history and calculation steps
 * change only through actions enqueued on commandQueue, which is flushed before they are read.
 * Until initializeState has run, history reads return empty lists and postAfterLayout holds its
 * callback for later.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;


import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

public class CalculatorViewModel implements CalculatorViewModelContract {
    public static final Logger LOGGER = LogFactory.getLogger("CalculatorViewModel", LogLevel.Info);
    /**
     * Pi written out to many more digits than a double holds; ConstantPiProvider returns it for
     * the pi key.
     */
    public static final DecimalNumber PiValue = new DecimalNumber("3.1415926535897932384626433832795028841971693993");

    /**
     * Receives every change to stored history and calculation steps as a named action; getHistory
     * and getHistoryEntries flush it first so reads see all queued changes.
     */
    public final CommandQueue commandQueue;
    /**
     * When enabled, results are rounded with withParams(get()) before they reach currentOperand or
     * memory.
     */
    public final ObservableFlag precisionSettings;
    public final TaxSettings taxSettings;
    public final DisplaySettings displaySettings;
    /**
     * Applies an action to the state passed to the constructor.
     */
    public final ActionForwarder actionForwarder;
    /**
     * One snapshot per equals or standalone tax result, with the result as its right side; the
     * grand total key sums those right sides, and a full clear empties the list.
     */
    public ObservableList<DisplaySnapshot> historyItems;
    // Memory value used by the memory add, subtract, recall and clear keys
    public Collection2 accumulator;
    /**
     * Sum of the results passed to updateRunningTotal, shown through runningTotalDisplay; only a
     * second clear press (all clear) resets it to zero.
     */
    public Collection2 runningTotal;
    /**
     * Set at the end of initializeState; until then history reads return fresh empty lists and
     * postAfterLayout stores its callback instead of running it.
     */
    public boolean initialized;
    /**
     * Callback kept by postAfterLayout while not yet initialized; initializeState runs it as its
     * last step.
     */
    public RunnableTask readyCallback;
    public HistoryItemsProvider historyProvider;
    public CalculationStepsProvider calculationStepsProvider;
    /**
     * Set by recallHistoryItem and cleared only through resetHistoryChanged, so the screen can
     * tell a history entry was loaded.
     */
    public boolean historyChanged;
    /**
     * Format of the label for a standalone tax calculation: %s receives the operation's sign
     * joined to the plain-string rate, and %% prints a percent sign after it.
     */
    public String taxFormat = "Tax %s%%";
    /**
     * Set by the memory add and subtract keys before they evaluate; the next updateDisplay uses it
     * to mark the display changed and, with fractions on, to keep the pending action label, then
     * clears it.
     */
    public boolean evaluated;
    /**
     * Time stamped on history entries made by updateDisplay and applyTax; loaded from saved state,
     * or set to now when that is zero or on a fresh start.
     */
    public long lastTimestamp;

    /**
     * Together with pendingOperand and pendingOperation this is the calculation in progress, read
     * as pending, operation, current, as in 2 + 3; updateDisplay mirrors the three into
     * calculatorDisplay.
     */
    public ObservableProperty<Collection2> currentOperand;
    public ObservableProperty<Collection2> pendingOperand;
    public ObservableProperty<Operation> pendingOperation;
    public ObservableProperty<Boolean> isAllCleared;
    public ObservableProperty<DisplaySnapshot> calculatorDisplay;
    /**
     * The last finished calculation with its result, shown above the current one; onRecallPrevious
     * and the repeat-equals branch read it back.
     */
    public ObservableProperty<DisplaySnapshot> previousCalculatorDisplay;
    /**
     * Value kept after a clear entry or memory recall; updateDraft only fills it while it is
     * empty, and updatePreviousDisplay empties it again.
     */
    public ObservableProperty<DisplaySnapshot> draftDisplay;
    public ObservableProperty<Boolean> displayChanged;
    /**
     * Mirrors the isClearOnGT argument of updateDisplay, so it is true only after a grand total
     * with nothing pending.
     */
    public ObservableProperty<Boolean> shouldClearOnInput;
    public ObservableProperty<Boolean> isShowingResult;
    public ObservableProperty<DisplayValue> primaryDisplayValue;
    /**
     * Label explaining the last function key, such as a percent, tax, square root or the decimal
     * value of a fraction result; updateDisplay usually resets it to EMPTY.
     */
    public ObservableProperty<Store> pendingAction;
    public ObservableProperty<DecimalNumber> taxRate;
    public ObservableProperty<String> precisionHint;
    public ObservableProperty<PrecisionMode> precisionMode;
    public ObservableProperty<DisplayValue> runningTotalDisplay;
    public ObservableProperty<TapeStatus> tapeStatus;
    public ObservableProperty<Boolean> hasHistory;
    public ObservableProperty<Boolean> canShowHistory;
    public ObservableProperty<Boolean> historyAvailable;
    public ObservableProperty<HistoryEntry> lastHistoryItem;
    /**
     * True only right after an equals that evaluated something, or after a fraction entry was
     * reduced; onEqualsPressed needs it true to repeat the previous operation.
     */
    public ObservableProperty<Boolean> inputInProgress;

    /**
     * Builds every observable with a start value, then loads or waits for the saved state, and
     * adds the lifecycle observer last.
     */
    public CalculatorViewModel(CalculatorState state, LifecycleOwner lifecycleSource,
                               CommandQueue commandQueue, ResultConverter resultConverter,
                               DisplaySettings displaySettings, TaxSettings taxSettings,
                               ObservableFlag precisionSettings) {
        ContractChecks.requireNonNull(state);
        ContractChecks.requireNonNull(resultConverter);
        this.commandQueue = commandQueue;
        this.displaySettings = displaySettings;
        this.taxSettings = taxSettings;
        this.precisionSettings = precisionSettings;
        this.actionForwarder = new ActionForwarder(state);
        RealOperand RealZero = RealOperand.ZERO;
        // The operand properties start from a copy of zero, while accumulator and runningTotal
        // hold RealOperand.ZERO itself.
        Collection2 zero = RealZero.copy();

        currentOperand = new ObservableProperty<>(zero);
        pendingOperand = new ObservableProperty<>(zero);
        pendingOperation = new ObservableProperty<>();
        isAllCleared = new ObservableProperty<>(false);
        hasHistory = new ObservableProperty<>(false);
        canShowHistory = new ObservableProperty<>(false);
        calculatorDisplay = new ObservableProperty<>(CalculatorDisplay.EMPTY);
        // Previous and draft displays start with the same EMPTY snapshot as the main display.
        previousCalculatorDisplay = new ObservableProperty<>(calculatorDisplay.getValue());
        draftDisplay = new ObservableProperty<>(calculatorDisplay.getValue());
        displayChanged = new ObservableProperty<>(true);
        historyItems = new ObservableList<>();
        shouldClearOnInput = new ObservableProperty<>(true);
        isShowingResult = new ObservableProperty<>(false);
        taxRate = new ObservableProperty<>(DecimalNumber.ZERO);
        accumulator = RealZero;
        primaryDisplayValue = new ObservableProperty<>(PresenterFactory.createPresenter(zero));
        pendingAction = new ObservableProperty<>(LabelStyle.EMPTY);
        runningTotal = RealZero;
        runningTotalDisplay = new ObservableProperty<>(PresenterFactory.createPresenter(zero));
        tapeStatus = new ObservableProperty<>(TapeStatus.WITHOUT_VALUE);
        precisionHint = new ObservableProperty<>();
        precisionMode = new ObservableProperty<>(PrecisionMode.PRECISION_NO);
        historyAvailable = new ObservableProperty<>(false);
        lastHistoryItem = new ObservableProperty<>();
        inputInProgress = new ObservableProperty<>(false);

        // A state that is an OnEventListener is not read yet: operands are rebuilt from the start
        // values and a StateLoadedListener is registered on it; any other state is loaded at once
        // by initializeState, which is also what sets initialized.
        if (state instanceof OnEventListener) {
            restoreState();
            ((OnEventListener) state).onEvent(new StateLoadedListener(this, state));
        } else {
            initializeState(state);
        }

        lifecycleSource.getLifecycle().addObserver(new CalculatorLifecycleObserver(this));
    }

    /**
     * Reports a change whose old and new value are both the current value; notifyAllObservers uses
     * it to push every property to listeners without changing it.
     */
    public static void notifyObservers(ObservableProperty property) {
        property.listeners.notifyChange(property, "value", property.value, property.value);
    }

    /**
     * Fraction arithmetic needs both sides as MixedFraction: a fraction operand is returned as it
     * is, and any other operand has its BigDecimal value wrapped through a
     * BigNumbers.DecimalFraction.
     */
    public static MixedFraction toDecimalOperand(Collection2 operand) {
        if (operand.isFraction()) {
            return (MixedFraction) operand;
        }

        BigDecimal decimalValue = operand.getValue().value;
        BigNumbers serviceLocator = BigNumbers.INSTANCE;
        BigNumbers.DecimalFraction adapter = serviceLocator.new DecimalFraction(decimalValue);
        return new MixedFraction(adapter);
    }

    @Override
    public final void clearHistory() {
        // Stored history is emptied through the queue, while the previous display is reset at once
        // through updatePreviousDisplay, which also passes the DEFAULT entry to addHistoryItem.
        ClearHistoryAction clearHistoryAction = new ClearHistoryAction();
        ActionRunnable actionRunnable = new ActionRunnable(this, clearHistoryAction);
        commandQueue.enqueue(actionRunnable, "ClearHistory");
        updatePreviousDisplay(SequencedEntry.DEFAULT);
    }

    /**
     * The entry's comment is changed through the queue, as history is cleared.
     */
    @Override
    public final void setHistoryComment(HistoryEntry entry, String comment) {
        // The lambda keeps entry and comment and only runs when the queue hands it the
        // CalculatorState, whose getParent is cast to HistoryProvider.
        Consumer setCommentAction = state -> ((HistoryProvider) ((CalculatorState) state).getParent()).setComment(entry, comment);
        commandQueue.enqueue(new ActionRunnable(this, setCommentAction), "SetHistoryComment");
    }

    @Override
    public final ObservableProperty<TapeStatus> getTapeStatus() {
        return tapeStatus;
    }

    @Override
    public final ObservableProperty<PrecisionMode> getPrecisionMode() {
        return precisionMode;
    }

    @Override
    public final ObservableProperty<String> getPrecisionHint() {
        return precisionHint;
    }

    @Override
    public final ObservableProperty<Collection2> getPendingOperand() {
        return pendingOperand;
    }

    @Override
    public final ObservableProperty<Operation> getPendingOperation() {
        return pendingOperation;
    }

    @Override
    public final ObservableProperty<Collection2> getCurrentOperand() {
        return currentOperand;
    }

    @Override
    public final ObservableProperty<Boolean> getIsAllCleared() {
        return isAllCleared;
    }

    @Override
    public final ObservableProperty<DisplaySnapshot> getCalculatorDisplay() {
        return calculatorDisplay;
    }

    @Override
    public final ObservableProperty<DisplaySnapshot> getPreviousDisplay() {
        return previousCalculatorDisplay;
    }

    @Override
    public final ObservableProperty<DisplaySnapshot> getDraftDisplay() {
        return draftDisplay;
    }

    @Override
    public final ObservableProperty<Boolean> getIsShowingResult() {
        return isShowingResult;
    }

    @Override
    public final ObservableProperty<Store> getPendingAction() {
        return pendingAction;
    }

    @Override
    public final ObservableProperty<DisplayValue> getPrimaryDisplayValue() {
        return primaryDisplayValue;
    }

    @Override
    public final ObservableProperty<DisplayValue> getRunningTotalDisplay() {
        return runningTotalDisplay;
    }

    @Override
    public final ObservableProperty<DecimalNumber> getTaxRate() {
        return taxRate;
    }

    @Override
    public final ObservableProperty<Boolean> getDisplayChanged() {
        return displayChanged;
    }

    @Override
    public final ObservableProperty<Boolean> getShouldClearOnInput() {
        return shouldClearOnInput;
    }

    @Override
    public final ObservableList<DisplaySnapshot> getHistoryItems() {
        return historyItems;
    }

    @Override
    public final ObservableProperty<Boolean> getHasHistory() {
        return hasHistory;
    }

    @Override
    public final ObservableProperty<Boolean> getHistoryAvailable() {
        return historyAvailable;
    }

    @Override
    public final ObservableProperty<HistoryEntry> getLastHistoryItem() {
        return lastHistoryItem;
    }

    @Override
    public final ObservableProperty<Boolean> getCanShowHistory() {
        return canShowHistory;
    }

    @Override
    public final ObservableList<HistoryEntry> getHistory() {
        // Without a provider yet, a new empty list is returned; later the queue is flushed so
        // queued adds and clears show in the list the provider returns.
        if (!initialized) {
            LinkedList<HistoryEntry> emptyList = new LinkedList<>();
            return new ObservableList(emptyList);
        }
        commandQueue.flush();
        return (ObservableList) historyProvider.get();
    }

    @Override
    public final ObservableList<HistoryEntry> getHistoryEntries() {
        // Same guard and flush as getHistory, but reads the calculation steps instead of the
        // stored history.
        if (!initialized) {
            LinkedList<HistoryEntry> emptyList = new LinkedList<>();
            return new ObservableList(emptyList);
        }
        commandQueue.flush();
        return (ObservableList) calculationStepsProvider.get();
    }

    @Override
    public final void onAdd() {
        // Operator keys end input in progress, so an equals that follows does not repeat the
        // previous operation.
        applyOperation(Operation.Add);
        setInputInProgress(false);
    }

    @Override
    public final void onClear() {
        // Clear works in two stages: the first press clears the entry, and a press while already
        // all-cleared also empties previous display, draft, history items, running total and
        // calculation steps.
        if (isAllCleared.getValue().booleanValue()) {
            previousCalculatorDisplay.setValue(CalculatorDisplay.EMPTY);
            historyAvailable.setValue(false);
            draftDisplay.setValue(CalculatorDisplay.EMPTY);
            historyItems.clear();
            isShowingResult.setValue(false);
            RealOperand zero = RealOperand.ZERO;
            runningTotal = zero;
            runningTotalDisplay.setValue(PresenterFactory.createPresenter(zero));
        } else {
            // Clearing only the entry keeps the removed value as a draft when updateDraft allows
            // it.
            updateDraft(currentOperand.getValue());
        }
        // Checked before the entry is replaced: pending state is dropped on all clear or when the
        // entry is already empty, so after 5 + 3, C removes the 3 and a second C removes 5 +.
        if (isAllCleared.getValue().booleanValue() || currentOperand.getValue().isEmpty()) {
            pendingOperand.setValue(RealOperand.ZERO);
            pendingOperation.setValue(Operation.None);
        }
        // The entry becomes empty sign-and-digits input, ready for typing.
        currentOperand.setValue(new SignedInputOperand());
        if (isAllCleared.getValue().booleanValue()) {
            clearCalculationSteps();
        }
        // Set only after the checks above, so the next press performs the full clear.
        isAllCleared.setValue(true);
        updateDisplay(false, false, false);
        setInputInProgress(false);
    }

    @Override
    public final void onDivide() {
        applyOperation(Operation.Divide);
        setInputInProgress(false);
    }

    @Override
    public final void onMultiply() {
        applyOperation(Operation.Multiply);
        setInputInProgress(false);
    }

    @Override
    public final void onSubtract() {
        applyOperation(Operation.Subtract);
        setInputInProgress(false);
    }

    /**
     * Records an operator key; with an entry present the pending calculation is evaluated first,
     * so 2 + 3 followed by × computes 5 and leaves 5 × waiting for the next entry.
     */
    public final void applyOperation(Operation newOperation) {
        // An error or invalid entry makes the key do nothing.
        if (currentOperand.getValue().isError()) {
            return;
        }

        if (currentOperand.getValue().isInvalid()) {
            return;
        }

        boolean evaluationApplied;
        if (!currentOperand.getValue().isEmpty()) {
            evaluationApplied = evaluate(newOperation, true);
            // A failed evaluation is shown and the new operation is not recorded.
            if (currentOperand.getValue().isError()) {
                updateDisplay(evaluationApplied, false, false);
                return;
            } else {
                // When the pending side is a fraction, the result moves to pending and the entry
                // becomes an empty MixedFraction so typing continues in fraction form; a non-zero
                // whole number without a fraction part, such as whole "3", moves as RealOperand 3
                // instead.
                if (pendingOperand.getValue().isFraction()) {
                    if (!currentOperand.getValue().isFraction()) {
                        pendingOperand.setValue(currentOperand.getValue());
                        currentOperand.setValue(new MixedFraction());
                    } else {
                        MixedFraction mixed = (MixedFraction) currentOperand.getValue();
                        if (!mixed.isWhole()) {
                            pendingOperand.setValue(currentOperand.getValue());
                            currentOperand.setValue(new MixedFraction());
                        } else if (MixedFraction.parseBigInteger(mixed.whole).equals(BigInteger.ZERO)) {
                            pendingOperand.setValue(currentOperand.getValue());
                            currentOperand.setValue(new MixedFraction());
                        } else {
                            String mixedWhole = ((MixedFraction) currentOperand.getValue()).whole;
                            pendingOperand.setValue(new RealOperand(new DecimalNumber(mixedWhole)));
                            currentOperand.setValue(new MixedFraction());
                        }
                    }
                } else {
                    // Decimal path: the result becomes the left operand and the entry starts
                    // empty.
                    pendingOperand.setValue(currentOperand.getValue());
                    currentOperand.setValue(new SignedInputOperand());
                }
            }
        } else {
            // No entry: only the operation is replaced, so 2 + followed by × becomes 2 ×.
            evaluationApplied = false;
        }
        pendingOperation.setValue(newOperation);
        updateDisplay(evaluationApplied, false, false);
    }

    @Override
    public final void onPercent() {
        setInputInProgress(false);
        if (currentOperand.getValue().isError()) {
            return;
        }

        if (currentOperand.getValue().isInvalid()) {
            return;
        }

        // The value as typed is kept for the label, since the entry is replaced below.
        Collection2 previousOperand = currentOperand.getValue().copy();
        NumberedEntity percentedOperand;
        RealOperand percentageValue;
        try {
            // With multiply, divide or nothing pending the percent is value / 100, so 200 × 50 %
            // multiplies by 0.5; with add or subtract it is that share of the pending operand, so
            // 200 + 10 % turns the entry into 20.
            switch (pendingOperation.getValue()) {
                case Divide:
                case Multiply:
                case None:
                    DecimalNumber value = currentOperand.getValue().getValue().divide(new DecimalNumber(100.0));
                    percentageValue = new PercentOperand(value, previousOperand);
                    percentedOperand = percentageValue;
                    break;
                case Add:
                case Subtract:
                    DecimalNumber percentMinusPlus = currentOperand.getValue().getValue().divide(new DecimalNumber(100.0));
                    DecimalNumber pendingPlusMinus = pendingOperand.getValue().getValue();
                    DecimalNumber valuePlusMinus = pendingPlusMinus.multiply(percentMinusPlus);
                    percentageValue = new PercentOperand(valuePlusMinus, previousOperand);
                    percentedOperand = percentageValue;
                    break;
                // Any other pending operation gives zero.
                default:
                    percentageValue = RealOperand.ZERO;
                    percentedOperand = percentageValue;
                    break;
            }
        } catch (ArithmeticException exception) {
            percentageValue = RealOperand.ERROR;
            percentedOperand = percentageValue;
        }

        ObservableFlag precisionSettings = this.precisionSettings;
        NumberedEntity roundedOperand = precisionSettings.isEnabled()
                ? percentageValue.withParams(precisionSettings.get())
                : percentedOperand;

        currentOperand.setValue(roundedOperand);
        updateDisplay(false, false, false);
        // An error clears the label; otherwise the label is chosen from the snapshot updateDisplay
        // has just built.
        if (currentOperand.getValue().isError()) {
            pendingAction.setValue(LabelStyle.EMPTY);
        } else {
            LabelStyle label;
            DisplaySnapshot snapshot = calculatorDisplay.getValue();
            ActionType actionType;
            // For add or subtract the label shows the typed percent and the left operand it was
            // taken of; otherwise only the typed percent.
            switch (snapshot.getOperation()) {
                case Add:
                case Subtract:
                    actionType = ActionType.PercentageAddSubtract;
                    label = new LabelStyle(actionType, previousOperand, snapshot.getLeft());
                    break;
                default:
                    actionType = ActionType.PercentageOf;
                    label = new LabelStyle(actionType, previousOperand, null);
                    break;
            }
            setPendingAction(label);
        }
    }

    @Override
    public final void onReciprocal() {
        ReciprocalFunction reciprocalFunction = new ReciprocalFunction();
        // Called with the value from before the key, so the label reads as one over that value.
        final class ReciprocalAction implements Consumer {
            @Override
            public final void accept(Object o) {
                RealOperand operand = new RealOperand((DecimalNumber) o);
                RealOperand one = new RealOperand(new DecimalNumber(1.0));
                setPendingAction(new LabelStyle(ActionType.Reciprocal, operand, one));
            }
        }
        // The error check is inside applyUnaryOperation, so an error entry leaves everything
        // unchanged.
        applyUnaryOperation(new ReciprocalAction(), reciprocalFunction);
        setInputInProgress(false);
    }

    @Override
    public final void onSquare() {
        Function predicate = new SquareFunction();
        // Labels the squared value with the number from before squaring.
        final class SquareAction implements Consumer {
            @Override
            public final void accept(Object o) {
                RealOperand first = new RealOperand((DecimalNumber) o);
                setPendingAction(new LabelStyle(ActionType.Squared, first, null));
            }
        }
        Consumer consumer = new SquareAction();
        applyUnaryOperation(consumer, predicate);
        setInputInProgress(false);
    }

    @Override
    public final void onSquareRoot() {
        Function squareRootFunction = new SquareRootFunction();
        // Labels the root with the number it was taken of.
        final class SquareRootAction implements Consumer {
            @Override
            public final void accept(Object o) {
                RealOperand rootValue = new RealOperand((DecimalNumber) o);
                setPendingAction(new LabelStyle(ActionType.SquareRoot, rootValue, null));
            }
        }
        Consumer consumer = new SquareRootAction();
        applyUnaryOperation(consumer, squareRootFunction);
        setInputInProgress(false);
    }

    /**
     * Applies function to the entry, rounds when precision is on and turns an ArithmeticException
     * into ERROR, then redraws; on success labelAction gets the value from before the key, so
     * square root of 9 shows 3 and the label receives 9. An error entry skips all of this.
     */
    public final void applyUnaryOperation(Consumer labelAction, Function function) {
        ObservableFlag precisionSettings = this.precisionSettings;
        if (!currentOperand.getValue().isError()) {
            // Read before the function runs, for the label.
            DecimalNumber value = currentOperand.getValue().getValue();
            try {
                DecimalNumber result = (DecimalNumber) function.apply(currentOperand.getValue().getValue());
                RealOperand realResult = new RealOperand(result);
                NumberedEntity operand = precisionSettings.isEnabled()
                        ? realResult.withParams(precisionSettings.get())
                        : realResult;
                currentOperand.setValue(operand);
            } catch (ArithmeticException exception) {
                currentOperand.setValue(RealOperand.ERROR);
            }
            updateDisplay(false, false, false);
            if (currentOperand.getValue().isError()) {
                pendingAction.setValue(LabelStyle.EMPTY);
            } else {
                labelAction.accept(value);
            }
        }
    }

    @Override
    public final void onToggleSign() {
        setInputInProgress(false);
        if (currentOperand.getValue().isError()) {
            return;
        }

        // A fraction entry has its sign toggled in place on the whole-part string, and is marked
        // unsimplified so the next evaluation reduces it again.
        if (currentOperand.getValue().isFraction()) {
            MixedFraction params = (MixedFraction) currentOperand.getValue();
            if (params.whole.length() > 0 && params.whole.startsWith("-")) {
                params.simplified = false;
                // A whole-number zero with no fraction part and nothing pending is first written
                // as "0".
                if (MixedFraction.parseBigInteger(params.whole).equals(BigInteger.ZERO)
                        && params.isWhole()
                        && pendingOperand.getValue().isEmpty()) {
                    params.whole = "0";
                }
                params.whole = params.whole.replaceFirst("^-", "");
            } else {
                params.simplified = false;
                if (MixedFraction.parseBigInteger(params.whole).equals(BigInteger.ZERO)
                        && params.isWhole()
                        && pendingOperand.getValue().isEmpty()) {
                    params.whole = "0";
                }
                params.whole = StringConcat.concat("-", params.whole.replaceFirst("^-", ""));
            }
        } else if (currentOperand.getValue().getSign().equals("-")
                && ExceptionUtils.isEmpty(((NumberedEntity) currentOperand.getValue()).getNumber())) {
            currentOperand.setValue(new SignedInputOperand());
        } else {
            // The sign string is flipped between "-" and "", keeping the digits.
            String sign = ExceptionUtils.isEmpty(currentOperand.getValue().getSign()) ? "-" : "";
            String number = ((NumberedEntity) currentOperand.getValue()).getNumber();
            SignedInputOperand newOperand = new SignedInputOperand(sign, number);
            // Right after an operator with no entry, the key starts a negative entry holding only
            // "-".
            if (pendingOperation.getValue() != Operation.None && currentOperand.getValue().isEmpty()) {
                newOperand = new SignedInputOperand("-", "");
            }
            // A non-zero result has its flipped form passed through normalize instead of kept as
            // editable input; a zero result or typed input stays a SignedInputOperand.
            boolean shouldNormalize = currentOperand.getValue().isResult()
                    && !((NumberedEntity) currentOperand.getValue()).getNumber().equals("0");

            if (shouldNormalize) {
                Collection2 normalized = newOperand.normalize();
                currentOperand.setValue(normalized);
            } else {
                currentOperand.setValue(newOperand);
            }
        }
        updateDisplay(false, false, false);
    }

    @Override
    public final void onMemoryClear() {
        setInputInProgress(false);
        // Memory goes back to zero and the memory display, primaryDisplayValue, shows it.
        accumulator = RealOperand.ZERO;
        updatePrimaryDisplay(accumulator);
    }

    @Override
    public final void onMemoryRecall() {
        Collection2 memory = accumulator;
        setInputInProgress(false);
        // Set before the error check, so even an error in memory ends the all-cleared state.
        isAllCleared.setValue(Boolean.FALSE);
        if (memory.isError()) {
            return;
        }
        // The entry being replaced is kept as a draft when updateDraft allows it.
        updateDraft(currentOperand.getValue());
        if (memory.isFraction()) {
            // A recalled fraction is marked simplified, so the next evaluation does not treat it
            // as new input to reduce.
            MixedFraction recalled = new MixedFraction((DecimalValueSource) memory);
            recalled.simplified = true;
            currentOperand.setValue(recalled);
        } else {
            // A decimal memory value goes in as a new RealOperand built from its value.
            currentOperand.setValue(new RealOperand(memory.getValue()));
        }
        updateDisplay(false, false, false);
        // A recalled value has no calculation steps of its own.
        clearCalculationSteps();
    }

    @Override
    public final void onGrandTotal() {
        setInputInProgress(false);
        isAllCleared.setValue(false);
        // Array copy of the equals and tax results to add up.
        DisplaySnapshot[] historyArray = (DisplaySnapshot[]) historyItems.items.toArray(new DisplaySnapshot[0]);
        // Only with nothing pending does the grand total write its additions to history and reset
        // previous and draft displays; otherwise it only places the total in the entry.
        boolean clearOnGT = pendingOperand.getValue().isEmpty() && pendingOperation.getValue() == Operation.None;
        RealOperand total = new RealOperand(DecimalNumber.ZERO);
        NumberedEntity operandCollection = total;

        if (historyArray.length > 0) {
            long timestamp = System.currentTimeMillis();
            // Capacity is one less than the item count because the first item starts the sum
            // without a step.
            ArrayList<SequencedEntry> maxSteps = new ArrayList<>(historyArray.length - 1);
            int i = 0;
            // Adds the right sides in order; for results 2, 3 and 5 the total goes 2, 5, 10, and
            // when clearOnGT holds, the steps 2 + 3 = 5 and 5 + 5 = 10 are recorded, the last one
            // labelled GT.
            while (i < historyArray.length) {
                Collection2 pendingFlag = historyArray[i].getRight();
                try {
                    total = new RealOperand(total.decimalValue.add(pendingFlag.getValue()));
                    if (clearOnGT && i > 0) {
                        Collection2 normalizedPending = pendingFlag.normalize();
                        NumberedEntity accumulatorValue = operandCollection;
                        CalculatorDisplay display = new CalculatorDisplay(accumulatorValue,
                                Operation.Add, normalizedPending);
                        String label = i == historyArray.length - 1 ? "GT" : "";
                        SequencedEntry item = new SequencedEntry(display, total, timestamp, label, false);
                        maxSteps.add(item);
                    }
                    i++;
                    operandCollection = total;
                } catch (ArithmeticException e) {
                    total = RealOperand.ERROR;
                    operandCollection = total;
                    break;
                }
            }
            // Steps reach history only when the whole sum succeeded.
            if (!total.isError()) {
                for (SequencedEntry historyItem : maxSteps) {
                    addHistoryItem(historyItem);
                }
            }
            ObservableFlag observableFlag = precisionSettings;
            // Only the final total is rounded; the recorded steps keep the exact sums.
            if (observableFlag.isEnabled()) {
                operandCollection = total.withParams(observableFlag.get());
            }
        }

        // With no history items the entry becomes zero.
        currentOperand.setValue(operandCollection);
        if (clearOnGT) {
            isShowingResult.setValue(true);
            previousCalculatorDisplay.setValue(CalculatorDisplay.EMPTY);
            historyAvailable.setValue(false);
            draftDisplay.setValue(CalculatorDisplay.EMPTY);
        }
        // Passing clearOnGT keeps the empty state from counting as all-cleared and sets
        // shouldClearOnInput.
        updateDisplay(false, clearOnGT, false);
    }

    @Override
    public final void onPi() {
        isAllCleared.setValue(false);
        Function predicate2 = new ConstantPiProvider();
        Consumer consumer = new NoOpAction();
        // Pi replaces the entry through the unary path, with NoOpAction setting no label; an error
        // entry is left in place.
        applyUnaryOperation(consumer, predicate2);
        setInputInProgress(false);
    }

    @Override
    public final void onMemorySubtract() {
        setInputInProgress(false);
        // Set before evaluatePending, so its display update counts as a change.
        evaluated = true;
        // Any pending calculation is finished first, so 2 + 3 then M- takes 5 from memory.
        evaluatePending(false);
        // Fraction arithmetic is chosen when the entry is a fraction or memory holds a non-empty
        // fraction.
        if (usesFractions()) {
            BiFunction binaryFunction = new DecimalSubtractOperation();
            applyDecimalOperation(binaryFunction);
            return;
        }
        BiFunction binaryFunction2 = new RealSubtractOperation();
        applyRealOperation(binaryFunction2);
    }

    @Override
    public final void onMemoryAdd() {
        setInputInProgress(false);
        evaluated = true;
        // Same order as memory subtract: evaluate first, then add the entry to memory in fraction
        // or decimal form.
        evaluatePending(false);
        if (usesFractions()) {
            BiFunction binaryFunction = new DecimalAddOperation();
            applyDecimalOperation(binaryFunction);
            return;
        }
        BiFunction binaryFunction2 = new RealAddOperation();
        applyRealOperation(binaryFunction2);
    }

    @Override
    public final void onRecallPrevious() {
        DisplaySnapshot previousDisplay = previousCalculatorDisplay.getValue();
        // Needs a valid, non-empty entry and a finished previous calculation.
        if (!currentOperand.getValue().isError() && !currentOperand.getValue().isInvalid()
                && !currentOperand.getValue().isEmpty() && !previousDisplay.isEmpty()) {
            // The previous calculation's operands are loaded and evaluated again; updateDisplay is
            // not called, so previous display and history stay as they were.
            calculatorDisplay.setValue(previousDisplay);
            currentOperand.setValue(previousDisplay.getRight());
            pendingOperand.setValue(previousDisplay.getLeft());
            pendingOperation.setValue(previousDisplay.getOperation());
            evaluate(Operation.None, true);
            // The display is set directly from the evaluated operands.
            calculatorDisplay.setValue(new CalculatorDisplay(pendingOperand.getValue(), pendingOperation.getValue(), currentOperand.getValue()));
            updateHistoryFlags();
        }
    }

    @Override
    public final void onEqualsPressed() {
        if (currentOperand.getValue().isError()) {
            return;
        }

        if (currentOperand.getValue().isInvalid()) {
            return;
        }

        // Repeat equals: after 2 + 3 = 5, with the result still shown and input in progress, a
        // second equals loads 5 + 3 from the previous display and gives 8.
        if (pendingOperation.getValue() == Operation.None) {
            DisplaySnapshot previousDisplay = previousCalculatorDisplay.getValue();
            if (currentOperand.getValue().isResult()
                    && inputInProgress.getValue().booleanValue()
                    && previousDisplay != null
                    && previousDisplay.getOperation() != Operation.None) {

                pendingOperand.setValue(currentOperand.getValue());
                pendingOperation.setValue(previousDisplay.getOperation());
                currentOperand.setValue(previousDisplay.getRight());
                updateDisplay(false, false, false);
            }
        }

        // Whether the evaluation and arithmetic operation succeeded
        boolean evaluationSucceeded = evaluatePending(true);
        // Records whether this press evaluated something, which the repeat branch above checks on
        // the next press.
        setInputInProgress(evaluationSucceeded);

        if (evaluationSucceeded) {
            // Each successful equals adds its result to historyItems, unless it is an error, and
            // to the running total.
            Collection2 operand = getEffectiveOperand();
            if (!operand.isError()) {
                Collection2 normalizedOperand = operand.normalize();
                CalculatorDisplay display = new CalculatorDisplay(RealOperand.ZERO,
                        Operation.None, normalizedOperand);
                historyItems.add(display);
            }
            updateRunningTotal();
        }

        if (!calculatorDisplay.getValue().isError()) {
            Collection2 operand2 = currentOperand.getValue();
            // A fraction result that is not a whole number also gets a label with its decimal
            // value, rounded to five places.
            if (operand2.isFraction()) {
                BigDecimal number = operand2.getValue().value;
                // The whole-number test goes through double values.
                boolean isNotWhole = number.doubleValue() != Math.floor(number.doubleValue());
                if (isNotWhole) {
                    RoundingMode roundingMode = RoundingMode.HALF_UP;
                    // Precision minus scale is the count of digits before the point, so adding 5
                    // keeps five decimals: 12.3456789 (precision 9, scale 7) rounds at 7 digits to
                    // 12.34568, and 0.333333333 (9, 9) at 5 digits to 0.33333.
                    int precision = number.precision() + 5 - number.scale();
                    DecimalNumber value;
                    // A negative precision means the value is below the fifth decimal, as
                    // 0.0000001 gives 1 + 5 - 7 = -1, so the label shows zero.
                    if (precision < 0) {
                        value = DecimalNumber.ZERO;
                    } else {
                        MathContext mathContext = new MathContext(precision, roundingMode);
                        // A MathContext precision of 0 means unlimited, so that case uses
                        // setScale(5) instead: 0.000004 (precision 1, scale 6) becomes 0.00000.
                        BigDecimal bigDecimal = precision == 0
                                ? number.setScale(5, roundingMode)
                                : number.round(mathContext);
                        value = new DecimalNumber(bigDecimal);
                    }
                    RealOperand label = new RealOperand(value);
                    ActionType actionType = ActionType.DecimalEquivalent;
                    RealOperand beforeLabel = null;
                    this.setPendingAction(new LabelStyle(actionType, label, beforeLabel));
                }
                // Refreshed only for fraction results, whose steps may have changed.
                updateHistoryFlags();
            }
        }

    }

    public final void addHistoryItem(HistoryEntry historyItem) {
        // An entry whose display is empty or whose value is an error is not stored and turns
        // historyAvailable off.
        if (historyItem.getSettings().isEmpty()) {
            historyAvailable.setValue(false);
            return;
        } else {
            if (historyItem.getValue().isError()) {
                historyAvailable.setValue(false);
                return;
            } else {
                // The same copy is queued for storage and shown as the last history item.
                SequencedEntry copy = ((SequencedEntry) historyItem).copy();
                AddHistoryItemAction addHistoryItemAction = new AddHistoryItemAction(copy);
                ActionRunnable actionRunnable = new ActionRunnable(this, addHistoryItemAction);
                commandQueue.enqueue(actionRunnable, "AddHistoryItem");
                this.lastHistoryItem.setValue(copy);
                historyAvailable.setValue(true);
            }
        }
    }

    /**
     * Runs the pending calculation for equals or a memory key and redraws; returns what evaluate
     * returned, or false when there was nothing to evaluate or the entry is an error or invalid.
     * The argument is passed to evaluate as its force flag.
     */
    public final boolean evaluatePending(boolean updateOnInvalidation) {
        // With no entry, the pending operand is reused as the right side: 4 × then equals gives 4
        // × 4 = 16.
        if (currentOperand.getValue().isEmpty()) {
            if (!pendingOperand.getValue().isEmpty()) {
                Collection2 pendingOperand = this.pendingOperand.getValue().copy();
                currentOperand.setValue(pendingOperand);
                updateDisplay(false, false, false);
            } else {
                // Nothing entered and nothing pending: nothing to evaluate.
                return false;
            }
        }

        if (currentOperand.getValue().isError()) {
            return false;
        }

        if (currentOperand.getValue().isInvalid()) {
            return false;
        }

        // A non-zero whole-number fraction is evaluated as a decimal: whole "7" becomes
        // RealOperand 7, and the display shows it before evaluation.
        if (currentOperand.getValue().isFraction()) {
            MixedFraction operand = (MixedFraction) currentOperand.getValue();
            boolean isWhole = operand.isWhole();
            if (isWhole && !MixedFraction.parseBigInteger(operand.whole).equals(BigInteger.ZERO)) {
                Collection2 reduced = new RealOperand(new DecimalNumber(operand.whole));
                currentOperand.setValue(reduced);
                calculatorDisplay.setValue(new CalculatorDisplay(this.pendingOperand.getValue(), pendingOperation.getValue(), reduced));
            }
        }

        // Holds whether evaluate applied an operation; updateDisplay uses it to store the finished
        // calculation as previous display.
        boolean isMultiply = evaluate(Operation.None, updateOnInvalidation);
        updateDisplay(isMultiply, false, false);
        return isMultiply;
    }

    /**
     * Applies pendingOperation to pendingOperand and currentOperand, leaving the result in
     * currentOperand and resetting the pending pair. Returns false when nothing was pending,
     * except when an unsimplified fraction entry is reduced; otherwise true, errors included.
     * nextOperation and force matter only with nothing pending and in choosing fraction
     * arithmetic.
     */
    public final boolean evaluate(Operation nextOperation, boolean force) {
        boolean useFractions;
        // Fractions are used only when the application enables them; then always for divide, only
        // for a fraction entry when nothing is pending and force is false, and otherwise when
        // either side is a fraction or has a fractional part: 6 × 2 stays decimal, while 6 × 0.5
        // and 6 ÷ 4 use fractions.
        if (((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).fractionsEnabled) {
            Operation operation = pendingOperation.getValue();
            if (operation != Operation.Divide) {
                Collection2 current = currentOperand.getValue();
                if (operation == Operation.None && !force) {
                    useFractions = current.isFraction();
                } else {
                    Collection2 pending = pendingOperand.getValue();
                    if (!current.isFraction() && (!pending.isFraction() || pending.isEmpty())) {
                        BigDecimal currentValue = current.getValue().value;
                        BigDecimal pendingValue = pending.getValue().value;
                        BigDecimal zero = BigDecimal.ZERO;
                        // Fraction arithmetic is only needed when an operand has a fractional part
                        if ((currentValue.compareTo(zero) == 0 || currentValue.stripTrailingZeros().scale() <= 0)
                                && (pendingValue.compareTo(zero) == 0 || pendingValue.stripTrailingZeros().scale() <= 0)) {
                            useFractions = false;
                        } else {
                            useFractions = true;
                        }
                    } else {
                        useFractions = true;
                    }
                }
            } else {
                useFractions = true;
            }
        } else {
            useFractions = false;
        }
        Logger logger = LOGGER;
        if (useFractions) {
            // Both sides are brought to MixedFraction whatever their current form.
            MixedFraction result = new MixedFraction();
            MixedFraction current = toDecimalOperand(currentOperand.getValue());
            MixedFraction pending = toDecimalOperand(pendingOperand.getValue());
            switch (pendingOperation.getValue()) {
                case Divide:
                    // A zero divisor gives the DIVIDE_BY_ZERO value without dividing; it is later
                    // recognised by identity.
                    if (current.getValue().equals(DecimalNumber.ZERO)) {
                        result = MixedFraction.DIVIDE_BY_ZERO;
                        break;
                    }
                    // Pending is the left side, so 6 ÷ 4 divides 6 by 4.
                    result = new MixedFraction(pending.toOps().divide(current.toOps()));
                    break;
                case Multiply:
                    result = new MixedFraction(pending.toOps().multiply(current.toOps()));
                    break;
                case None:
                    // With nothing pending the entry is only reduced; if it was unsimplified and
                    // reduces to a different numerator, as 2/4 to 1/2, or was not a fraction, the
                    // reduced value replaces it and input stays in progress.
                    result = new MixedFraction(current.toOps().reduce());
                    if (nextOperation == Operation.None && !current.simplified
                            && (!result.numerator.equals(current.numerator) || !currentOperand.getValue().isFraction())) {
                        setInputInProgress(true);
                        break;
                    }
                    // Otherwise a whole part of "-0" becomes "0", the entry is marked simplified
                    // and false is returned without changes.
                    if (current.whole.equals("-0")) {
                        current.whole = "0";
                    }
                    current.simplified = true;
                    return false;
                case Add:
                    result = new MixedFraction(pending.toOps().add(current.toOps()));
                    break;
                case Subtract:
                    result = new MixedFraction(pending.toOps().subtract(current.toOps()));
                    break;
                default:
                    break;
            }
            // Steps are written for each computed result; a zero divisor only clears the previous
            // steps.
            if (result != MixedFraction.DIVIDE_BY_ZERO) {
                recordSteps(pendingOperation.getValue(), pending, current);
            } else {
                clearCalculationSteps();
            }
            currentOperand.setValue(result);
            result.simplified = true;
            // Pending becomes an empty MixedFraction, which keeps the next operator in fraction
            // mode in applyOperation.
            pendingOperand.setValue(new MixedFraction());
            pendingOperation.setValue(Operation.None);
            String whole = result.whole;
            String numerator = result.numerator;
            String denominator = result.denominator;
            TaggedLogger sink = logger.writer;
            if (sink.isDebugEnabled) {
                sink.logFormatted("DEBUG", "Operation result: %s %s/%s", whole, numerator, denominator);
                return true;
            }
        } else {
            try {
                // Decimal path: the entry is replaced by a copy of itself before computing.
                Collection2 current = (NumberedEntity) currentOperand.getValue();
                DecimalNumber value = current.getValue();
                NumberedEntity copied = (NumberedEntity) current.copy();
                currentOperand.setValue(copied);
                DecimalNumber pendingValue = pendingOperand.getValue().getValue();
                ObservableFlag precisionSettings = this.precisionSettings;
                // With nothing pending only rounding may happen, and only when no operator
                // follows, so chained input is not rounded midway.
                if (pendingOperation.getValue() == Operation.None) {
                    if (nextOperation == Operation.None && precisionSettings.isEnabled()) {
                        currentOperand.setValue(copied.withParams(precisionSettings.get()));
                    }
                    return false;
                }
                // Decimal results have no steps, so earlier fraction steps are cleared.
                clearCalculationSteps();
                RealOperand result = RealOperand.ZERO;
                try {
                    switch (pendingOperation.getValue()) {
                        case Divide:
                            if (value.equals(DecimalNumber.ZERO)) {
                                result = RealOperand.DIVIDE_BY_ZERO;
                                break;
                            }
                            result = new RealOperand(pendingValue.divide(value));
                            break;
                        case Multiply:
                            result = new RealOperand(pendingValue.multiply(value));
                            break;
                        case Add:
                            result = new RealOperand(pendingValue.add(value));
                            break;
                        case Subtract:
                            result = new RealOperand(pendingValue.subtract(value));
                            break;
                        default:
                            break;
                    }
                } catch (ArithmeticException exception) {
                    result = RealOperand.ERROR;
                }
                // The result is rounded when precision is on, even for the zero-divisor value.
                NumberedEntity rounded = precisionSettings.isEnabled()
                        ? result.withParams(precisionSettings.get())
                        : result;
                currentOperand.setValue(rounded);
                pendingOperand.setValue(RealOperand.ZERO);
                pendingOperation.setValue(Operation.None);
                return true;
            } catch (Exception exception) {
                logger.warn("Failed performing operation '%1$s %2$s %3$s'", pendingOperand.getValue().getValue(),
                        pendingOperation.getValue(), currentOperand.getValue().getValue());
            }
        }
        return true;
    }

    /**
     * Rebuilds calculatorDisplay from the operand properties and sets the flags derived from them;
     * after a successful evaluation the finished calculation is also stored as the previous
     * display. Exceptions are logged and reported to analytics instead of propagating.
     */
    public final void updateDisplay(boolean evaluationSucceeded, boolean isClearOnGT, boolean isTaxCalculation) {
        try {
            // Nothing entered or pending means all-cleared, except right after a grand total.
            if (currentOperand.getValue().isEmpty() && pendingOperation.getValue() == Operation.None
                    && pendingOperand.getValue().isEmpty() && !isClearOnGT) {
                isAllCleared.setValue(Boolean.TRUE);
            }
            if (evaluationSucceeded) {
                // This runs before calculatorDisplay is rebuilt, so its left, operation and right
                // still describe the calculation just finished while result holds the new value;
                // moving it below would record the result as its own calculation.
                Collection2 result = getEffectiveOperand();
                Collection2 left = calculatorDisplay.getValue().getLeft().normalize();
                Operation operation = calculatorDisplay.getValue().getOperation();
                Collection2 right = calculatorDisplay.getValue().getRight().normalize();
                CalculatorDisplay display = new CalculatorDisplay(left, operation, right);
                updatePreviousDisplay(new SequencedEntry(display, result, lastTimestamp));
            }
            calculatorDisplay.setValue(new CalculatorDisplay(pendingOperand.getValue(), pendingOperation.getValue(), currentOperand.getValue()));
            // True after an evaluation, a memory key or a standalone tax calculation.
            displayChanged.setValue(evaluationSucceeded | evaluated | isTaxCalculation);
            shouldClearOnInput.setValue(isClearOnGT);
            // The label survives only when fractions are on and a memory key set evaluated.
            if (!((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).fractionsEnabled || !evaluated) {
                pendingAction.setValue(LabelStyle.EMPTY);
            }
            // Cleared so the memory-key flag affects only this one update.
            evaluated = false;
            LOGGER.debug(calculatorDisplay.getValue(), "Updating CalculatorDisplay to %s");
        } catch (Throwable exception) {
            LOGGER.error("ErrorUpdatingCalculatorDisplay", exception);
            Analytics.getInstance().logEvent(new AnalyticsEvent("ErrorUpdatingCalculatorDisplay"));
        }
    }

    @Override
    public final void onTaxPlus() {
        applyTax(Operation.Add);
    }

    @Override
    public final void onTaxMinus() {
        applyTax(Operation.Subtract);
    }

    /**
     * Adds or removes tax at the rate in taxRate, labelling the entry or, with no calculation
     * pending, recording a tax calculation of its own.
     */
    public final void applyTax(Operation taxOperation) {
        Collection2 operand = currentOperand.getValue();
        if (operand.isError()) {
            return;
        }

        Collection2 currentOp = currentOperand.getValue();
        if (currentOp.isInvalid()) {
            return;
        }

        // With an operand pending and an entry present, tax only replaces the entry and sets a
        // label, leaving the pending calculation in place.
        boolean shouldSkipPercentage = !pendingOperand.getValue().isEmpty() && !currentOperand.getValue().isEmpty();
        // The amount is the entry, or the pending operand when no entry was typed.
        Collection2 previousOperand = (
                currentOperand.getValue().isEmpty() ?
                        pendingOperand.getValue() :
                        currentOperand.getValue()).copy();

        DecimalNumber taxRateValue = taxRate.getValue();
        DecimalNumber oneHundred = new DecimalNumber(100.0);
        // Percentage to fraction: a rate of 8 becomes 0.08.
        DecimalNumber normalizedTaxRate = taxRateValue.divide(oneHundred);

        NumberedEntity taxAmount;
        RealOperand totalTax;
        try {
            // Tax plus adds tax on a net amount: 100 at 8% gives tax 8.
            if (taxOperation == Operation.Add) {
                DecimalNumber netAmount = previousOperand.getValue();
                DecimalNumber tax = netAmount.multiply(normalizedTaxRate);
                totalTax = new RealOperand(tax);
                taxAmount = totalTax;
            } else {
                // Tax minus takes the tax out of a gross amount as gross ÷ (1 + rate) × rate: 108
                // at 8% gives 108 ÷ 1.08 = 100, so tax 8.
                DecimalNumber one = new DecimalNumber(1.0);
                DecimalNumber rateFactor = one.add(normalizedTaxRate);
                DecimalNumber grossAmount = previousOperand.getValue();
                DecimalNumber taxFactor = grossAmount.divide(rateFactor);
                DecimalNumber taxMultiplied = taxFactor.multiply(normalizedTaxRate);
                totalTax = new RealOperand(taxMultiplied);
                taxAmount = totalTax;
            }
        } catch (ArithmeticException e) {
            totalTax = RealOperand.ERROR;
            taxAmount = totalTax;
        }

        NumberedEntity totalNet;
        RealOperand totalValue;
        try {
            // Tax plus gives 100 + 8 = 108; tax minus gives 108 - 8 = 100.
            if (taxOperation == Operation.Add) {
                DecimalNumber amount = previousOperand.getValue();
                DecimalNumber taxAmountValue = totalTax.decimalValue;
                DecimalNumber total = amount.add(taxAmountValue);
                totalValue = new RealOperand(total);
                totalNet = totalValue;
            } else {
                DecimalNumber amount = previousOperand.getValue();
                DecimalNumber taxValue = totalTax.decimalValue;
                DecimalNumber result = amount.subtract(taxValue);
                totalValue = new RealOperand(result);
                totalNet = totalValue;
            }
        } catch (ArithmeticException e) {
            totalValue = RealOperand.ERROR;
            totalNet = totalValue;
        }

        ObservableFlag precisionSettings = this.precisionSettings;
        // Both the new entry and the tax shown in the label or history are rounded.
        if (precisionSettings.isEnabled()) {
            totalNet = totalValue.withParams(precisionSettings.get());
            taxAmount = totalTax.withParams(precisionSettings.get());
        }

        setInputInProgress(false);
        currentOperand.setValue(totalNet);
        if (shouldSkipPercentage) {
            updateDisplay(false, false, false);
            if (((RealOperand) totalNet).isError()) {
                pendingAction.setValue(LabelStyle.EMPTY);
            } else {
                LabelStyle action;
                if (taxOperation == Operation.Add) {
                    action = new LabelStyle(ActionType.TaxPlus, previousOperand, taxAmount);
                } else {
                    action = new LabelStyle(ActionType.TaxMinus, previousOperand, taxAmount);
                }
                setPendingAction(action);
            }
        } else {
            // Standalone tax: pending state is cleared and the redraw is flagged as a tax
            // calculation, which marks the display changed.
            RealOperand zero = RealOperand.ZERO;
            pendingOperand.setValue(zero);
            pendingOperation.setValue(Operation.None);
            updateDisplay(false, false, true);

            Collection2 amount = previousOperand.normalize();
            Operation op = taxOperation;
            RealOperand taxAmountValue = (RealOperand) taxAmount;
            CalculatorDisplay currentValue = new CalculatorDisplay(amount, op, taxAmountValue);
            // Label from taxFormat with the operation's sign and the plain rate, such as a rate of
            // 8 shown as 8%.
            String formatString = String.format(Locale.US, taxFormat,
                    StringConcat.concat(taxOperation.getSign(), taxRateValue.value.toPlainString()));
            SequencedEntry item = new SequencedEntry(currentValue, totalNet, lastTimestamp,
                    formatString, false);
            // Shows amount, operation and tax as the previous calculation with the new total, and
            // stores it in history.
            updatePreviousDisplay(item);

            RealOperand result = (RealOperand) totalNet;
            if (!result.isError()) {
                // A successful total joins historyItems for the grand total, and the running total
                // is updated either way.
                CalculatorDisplay totalDisplay = new CalculatorDisplay(zero, Operation.None, result);
                historyItems.add(totalDisplay);
            }
            updateRunningTotal();
        }
    }

    @Override
    public final void resetHistoryChanged() {
        historyChanged = false;
    }

    @Override
    public final void onTaxReset() {
        TaxSettings taxSettings = this.taxSettings;
        // Only enabled tax settings supply a rate; the label is cleared at the same time.
        if (taxSettings.isEnabled()) {
            pendingAction.setValue(LabelStyle.EMPTY);
            taxRate.setValue(taxSettings.getTaxRate());
        }
    }

    /**
     * Memory add or subtract in fraction form: memory is the first argument and the entry the
     * second, so subtraction computes memory minus entry. A failing operation stores ERROR in
     * memory; an error entry, an error memory or an invalid fraction entry changes nothing.
     */
    public final void applyDecimalOperation(BiFunction<BigIntegerOps, BigIntegerOps, MixedFraction> decimalOperation) {
        Collection2 operand = currentOperand.getValue();
        if (operand.isError()) {
            return;
        }

        Collection2 accumulatorValue = accumulator;
        if (accumulatorValue.isError()) {
            return;
        }

        if (operand.isFraction() && operand.isInvalid()) {
            return;
        }

        Collection2 applyOperation;
        try {
            BigIntegerOps maxBigInteger = toDecimalOperand(accumulatorValue).toOps();
            BigIntegerOps inputBigInteger = toDecimalOperand(operand).toOps();
            applyOperation = decimalOperation.apply(maxBigInteger, inputBigInteger);
        } catch (ArithmeticException exception) {
            applyOperation = MixedFraction.ERROR;
        }
        // The memory display shows the new value, and the entry is then rebuilt as a plain value.
        accumulator = applyOperation;
        updatePrimaryDisplay(applyOperation);
        normalizeOperand();
    }

    /**
     * Decimal form of memory add or subtract: memory first, entry second, rounded when precision
     * is on, with ERROR stored if the operation fails.
     */
    public final void applyRealOperation(BiFunction<DecimalNumber, DecimalNumber, DecimalNumber> realOperation) {
        ObservableFlag precisionSettings = this.precisionSettings;
        Collection2 operand = currentOperand.getValue();
        Collection2 accumulatorValue = accumulator;
        if (operand.isError()) {
            return;
        }

        if (accumulatorValue.isError()) {
            return;
        }

        NumberedEntity realOperand;
        try {
            DecimalNumber applyOperation = realOperation.apply(accumulatorValue.getValue(), operand.getValue());
            RealOperand generatedRealOperand = new RealOperand(applyOperation);
            realOperand = generatedRealOperand;
            if (precisionSettings.isEnabled()) {
                realOperand = generatedRealOperand.withParams(precisionSettings.get());
            }
        } catch (ArithmeticException exception) {
            realOperand = RealOperand.ERROR;
        }

        accumulator = realOperand;
        updatePrimaryDisplay(realOperand);
        normalizeOperand();
    }

    /**
     * After 5 + with no entry, returns the pending 5; an error entry is returned even when empty.
     */
    public final Collection2 getEffectiveOperand() {
        Collection2 operand = currentOperand.getValue();
        if (operand.isEmpty() && !operand.isError()) {
            return pendingOperand.getValue();
        }
        return operand;
    }

    @Override
    public final void addCalculationStep(CalculationStep step) {
        SequencedEntry entry = step.toHistoryItem();
        // Queued for the state's getResourceProvider, which holds the calculation steps.
        Consumer addCalculationStepAction = state -> ((CalculatorState) state).getResourceProvider().add(entry);
        ActionRunnable actionRunnable = new ActionRunnable(this, addCalculationStepAction);
        commandQueue.enqueue(actionRunnable, "AddCalculationStepItem");
    }

    @Override
    public final void clearCalculationSteps() {
        ClearCalculationStepsAction clearAction = new ClearCalculationStepsAction();
        ActionRunnable actionRunnable = new ActionRunnable(this, clearAction);
        // updateHistoryFlags reads the steps through getHistoryEntries, which flushes the queue,
        // so the flags already see the cleared list.
        commandQueue.enqueue(actionRunnable, "ClearCalculationSteps");
        updateHistoryFlags();
    }

    @Override
    public final boolean isHistoryChanged() {
        return historyChanged;
    }

    @Override
    public final void recallHistoryItem(HistoryEntry historyEntry) {
        // Loads an entry's left, operation and right as the calculation in progress without
        // evaluating it; the previous display is reset and steps are cleared.
        historyChanged = true;
        setInputInProgress(false);
        pendingOperand.setValue(historyEntry.getSettings().getLeft());
        pendingOperation.setValue(historyEntry.getSettings().getOperation());
        currentOperand.setValue(historyEntry.getSettings().getRight());
        updateDisplay(false, false, false);
        updatePreviousDisplay(SequencedEntry.DEFAULT);
        isAllCleared.setValue(false);
        clearCalculationSteps();
        updateHistoryFlags();
    }

    @Override
    public final void updateDraft(Collection2 currentDisplay) {
        // A draft is set only when some earlier result exists in the previous display or history
        // items, no draft is shown yet and nothing is pending; && binds before ||.
        if (previousCalculatorDisplay.getValue().isEmpty() && historyItems.items.isEmpty()
                || !draftDisplay.getValue().isEmpty()
                || !pendingOperand.getValue().isEmpty()) {
            return;
        }
        CalculatorDisplay draft;
        // An empty value gives an EMPTY draft; otherwise the value stands alone with no operation.
        if (currentDisplay.isEmpty()) {
            draft = CalculatorDisplay.EMPTY;
        } else {
            draft = new CalculatorDisplay(RealOperand.ZERO, Operation.None, currentDisplay);
        }

        this.draftDisplay.setValue(draft);
    }

    @Override
    public final void updatePrecisionHint() {
        ObservableFlag flag = this.precisionSettings;
        // Shows the precision size as text, or an empty hint when it is unset; disabled settings
        // leave the hint unchanged.
        if (flag.isEnabled()) {
            if (flag.get().isUnset()) {
                this.precisionHint.setValue("");
                return;
            }
            String result = String.valueOf(flag.get().getSize());
            this.precisionHint.setValue(result);
        }
    }

    @Override
    public final void refreshDisplay() {
        setInputInProgress(false);
        updateDisplay(false, false, false);
    }

    @Override
    public final void setDisplaySeparator(String newSeparator) {
        // The separator is static, so it applies to every CalculatorDisplay.
        CalculatorDisplay.separator = newSeparator;
    }

    @Override
    public final int getSelectedCount() {
        // Counts history entries whose isRequired is true, reading through getHistory, so the
        // queue is flushed first.
        Iterator<HistoryEntry> iterator = getHistory().iterator();
        int selectedCount = 0;
        while (iterator.hasNext()) {
            if (iterator.next().isRequired()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    public final void updateHistoryFlags() {
        // Uses the calculation steps list; steps can also be shown for a fraction result that is
        // not an error.
        boolean hasHistoryItems = getHistoryEntries().items.iterator().hasNext();
        hasHistory.setValue(hasHistoryItems);
        Collection2 currentResult = currentOperand.getValue();
        boolean hasResult = currentResult.isResult()
                && !currentResult.isError()
                && currentResult.isFraction();
        boolean canShow = hasHistoryItems || hasResult;
        canShowHistory.setValue(canShow);
    }

    @Override
    public final void notifyAllObservers() {
        // Pushes the current value of each display-facing property so freshly bound views show it;
        // the three operand properties and precisionMode are not included.
        notifyObservers(isAllCleared);
        notifyObservers(calculatorDisplay);
        notifyObservers(previousCalculatorDisplay);
        notifyObservers(draftDisplay);
        notifyObservers(displayChanged);
        ObservableList<DisplaySnapshot> historyItems = this.historyItems;
        ChangeNotifier listeners = historyItems.notifier;
        ArrayList items = historyItems.items;
        // The list reports its size as both old and new value.
        listeners.notifyChange(historyItems, "value", items.size(), items.size());
        notifyObservers(shouldClearOnInput);
        notifyObservers(isShowingResult);
        notifyObservers(precisionHint);
        notifyObservers(pendingAction);
        notifyObservers(taxRate);
        notifyObservers(runningTotalDisplay);
        notifyObservers(tapeStatus);
        notifyObservers(primaryDisplayValue);
        notifyObservers(hasHistory);
        notifyObservers(canShowHistory);
        notifyObservers(historyAvailable);
        notifyObservers(lastHistoryItem);
        notifyObservers(inputInProgress);
    }

    @Override
    public final void updateTapeStatus() {
        DisplaySettings settings = displaySettings;
        // Disabled display settings leave the tape status as it is.
        if (settings.isEnabled()) {
            TapeStatus status = settings.getTapeStatus();
            tapeStatus.setValue(status);
        }
    }

    @Override
    public final void setPrecisionMode(PrecisionMode precisionMode) {
        this.precisionMode.setValue(precisionMode);
    }

    @Override
    public final void restoreSnapshot() {
        // Each snapshot is rebuilt as a new CalculatorDisplay from the same parts, and setting it
        // notifies bound views.
        DisplaySnapshot snapshot = calculatorDisplay.getValue();
        Collection2 pendingValue = snapshot.getLeft();
        Operation pendingOperation = snapshot.getOperation();
        Collection2 operand = snapshot.getRight();
        CalculatorDisplay refreshedSnapshot = new CalculatorDisplay(pendingValue, pendingOperation, operand);
        calculatorDisplay.setValue(refreshedSnapshot);

        DisplaySnapshot previousSnapshot = previousCalculatorDisplay.getValue();
        Collection2 previousPendingValue = previousSnapshot.getLeft();
        Operation previousPendingOperation = previousSnapshot.getOperation();
        Collection2 previousOperand = previousSnapshot.getRight();
        CalculatorDisplay refreshedPreviousSnapshot = new CalculatorDisplay(previousPendingValue, previousPendingOperation, previousOperand);
        previousCalculatorDisplay.setValue(refreshedPreviousSnapshot);

        DisplaySnapshot draftSnapshot = draftDisplay.getValue();
        Collection2 draftPendingValue = draftSnapshot.getLeft();
        Operation draftPendingOperation = draftSnapshot.getOperation();
        Collection2 draftOperand = draftSnapshot.getRight();
        CalculatorDisplay refreshedDraftSnapshot = new CalculatorDisplay(draftPendingValue, draftPendingOperation, draftOperand);
        draftDisplay.setValue(refreshedDraftSnapshot);

        ObservableList<DisplaySnapshot> historyItems = this.historyItems;
        DisplaySnapshot[] historyArray = new DisplaySnapshot[0];
        // History items are rebuilt the same way and replace the whole list at once.
        DisplaySnapshot[] refreshedHistoryArray = (DisplaySnapshot[]) historyItems.items.toArray(historyArray);
        ArrayList<CalculatorDisplay> refreshedHistoryList = new ArrayList<>(refreshedHistoryArray.length);
        for (DisplaySnapshot historyItem : refreshedHistoryArray) {
            Collection2 displayValue = historyItem.getLeft();
            Operation operation = historyItem.getOperation();
            Collection2 operandValue = historyItem.getRight();
            CalculatorDisplay refreshedHistoryItem = new CalculatorDisplay(displayValue, operation, operandValue);
            refreshedHistoryList.add(refreshedHistoryItem);
        }
        this.historyItems.setValues(refreshedHistoryList);

        Collection2 accumulator = this.accumulator;
        // The memory display is refreshed only for a non-empty memory that is not an error.
        if (!accumulator.isEmpty() && !accumulator.isError()) {
            if (accumulator.isFraction()) {
                DecimalDisplayValue refreshedDisplayPresenter = new DecimalDisplayValue((DecimalValueSource) accumulator);
                primaryDisplayValue.setValue(refreshedDisplayPresenter);
            } else {
                NumberedEntity realOperand = (NumberedEntity) accumulator;
                DisplayValue refreshedPresentation = PresenterFactory.createPresenter(realOperand);
                primaryDisplayValue.setValue(refreshedPresentation);
            }
        }

        Store actionLabel = pendingAction.getValue();
        // A label with an action is rebuilt from getAll, getLast and getFirst in that order; an
        // empty label stays.
        if (actionLabel.getAll() != ActionType.None) {
            LabelStyle refreshedAction = new LabelStyle(actionLabel.getAll(), actionLabel.getLast(), actionLabel.getFirst());
            pendingAction.setValue(refreshedAction);
        }

        NumberedEntity runningTotal = (NumberedEntity) this.runningTotal;
        DisplayValue refreshedRunningTotal = PresenterFactory.createPresenter(runningTotal);
        runningTotalDisplay.setValue(refreshedRunningTotal);

        // The rate has not changed, so listeners are told directly.
        notifyObservers(taxRate);
    }

    /**
     * Shows the entry's display as the previous calculation, empties the draft, ends the
     * shown-result state and passes the entry to addHistoryItem, which stores it unless it is
     * empty or an error.
     */
    public final void updatePreviousDisplay(SequencedEntry parcel) {
        if (parcel == null) {
            LOGGER.error("historyItem is NULL in UpdatePreviousDisplayValue!");
        }
        if (previousCalculatorDisplay == null) {
            LOGGER.error("this.getPreviousCalculatorDisplay() is NULL in UpdatePreviousDisplayValue!");
        }
        previousCalculatorDisplay.setValue(parcel.getSettings());
        draftDisplay.setValue(CalculatorDisplay.EMPTY);
        isShowingResult.setValue(Boolean.FALSE);
        addHistoryItem(parcel);
    }

    /**
     * Adds the entry to runningTotal, so results 5 and 8 give 13; error or invalid entries are
     * skipped, and a failing addition stores ERROR.
     */
    public final void updateRunningTotal() {
        Collection2 operand = currentOperand.getValue();
        if (operand.isError()) {
            return;
        }

        if (operand.isInvalid()) {
            return;
        }

        Collection2 currentAccumulator = runningTotal;
        RealOperand updatedAccumulator;
        try {
            DecimalNumber previousValue = currentAccumulator.getValue();
            DecimalNumber operandValue = operand.getValue();
            DecimalNumber newAccumulator = previousValue.add(operandValue);
            updatedAccumulator = new RealOperand(newAccumulator);
        } catch (ArithmeticException exception) {
            updatedAccumulator = RealOperand.ERROR;
        }
        runningTotal = updatedAccumulator;
        DisplayValue display = PresenterFactory.createPresenter(updatedAccumulator);
        runningTotalDisplay.setValue(display);
    }

    public final void updatePrimaryDisplay(Collection2 operand) {
        // Fractions are shown through DecimalDisplayValue, any other operand through
        // PresenterFactory.
        if (operand.isFraction()) {
            DecimalValueSource fraction = (DecimalValueSource) operand;
            primaryDisplayValue.setValue(new DecimalDisplayValue(fraction));
            return;
        }
        NumberedEntity realOperand = (NumberedEntity) operand;
        primaryDisplayValue.setValue(PresenterFactory.createPresenter(realOperand));
    }

    public final void setInputInProgress(boolean value) {
        inputInProgress.setValue(value);
    }

    public final void setPendingAction(LabelStyle action) {
        pendingAction.setValue(action);
        return;
    }

    public final void restoreState() {
        // Operands come from the main display, and input in progress takes the saved
        // displayChanged value.
        currentOperand.setValue(calculatorDisplay.getValue().getRight());
        pendingOperand.setValue(calculatorDisplay.getValue().getLeft());
        pendingOperation.setValue(calculatorDisplay.getValue().getOperation());
        inputInProgress.setValue(displayChanged.getValue());
        updatePrimaryDisplay(accumulator);
        NumberedEntity total = (NumberedEntity) runningTotal;
        runningTotalDisplay.setValue(PresenterFactory.createPresenter(total));
    }

    /**
     * Loads saved screen state: displays, history items, memory, running total, timestamp and
     * flags, then settings-driven values. Order matters: providers are created before initialized
     * is set, and initialized is set before updateHistoryFlags so that it reads real steps instead
     * of an empty list.
     */
    public final void initializeState(CalculatorState state) {
        calculatorDisplay.setValue(state.getFirstZalteTro());
        previousCalculatorDisplay.setValue(state.getSecondZalteTro());
        draftDisplay.setValue(state.getThirdZalteTro());
        displayChanged.setValue(state.isDecimalMode());
        historyItems.setValues(Arrays.asList(state.getNumberCalculators()));
        shouldClearOnInput.setValue(state.isSoundEnabled());
        isShowingResult.setValue(state.isTaxEnabled());
        accumulator = state.getPlatformInfo();
        runningTotal = state.getFirstOperand();
        // A saved timestamp of zero is replaced by the current time.
        if ((lastTimestamp = state.getLastUpdate()) == 0L) {
            updateTimestamp();
        }
        // Without a saved flag, all-cleared follows whether the shown entry is empty.
        Boolean allCleared = state.getTaxTypeFlag();
        if (allCleared != null) {
            isAllCleared.setValue(allCleared);
        } else {
            isAllCleared.setValue(calculatorDisplay.getValue().getRight().isEmpty());
        }
        historyAvailable.setValue(state.isMemoryOn());
        // History stays available only if a last history item was saved.
        if (historyAvailable.getValue().booleanValue()) {
            lastHistoryItem.setValue(state.getCurrentReminder());
            if (lastHistoryItem.getValue() == null) {
                historyAvailable.setValue(Boolean.FALSE);
            }
        }
        historyProvider = new HistoryItemsProvider(state);
        calculationStepsProvider = new CalculationStepsProvider(state);
        pendingAction.setValue(state.getReminder());
        updatePrecisionHint();
        TaxSettings taxSettings = this.taxSettings;
        if (taxSettings.isEnabled()) {
            taxRate.setValue(taxSettings.getTaxRate());
        }
        updateTapeStatus();
        restoreState();
        initialized = true;
        updateHistoryFlags();
        // A callback stored by postAfterLayout before loading runs now.
        RunnableTask callback = readyCallback;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * The screen's views are bound: each is told the current values.
     */
    @Override
    public final void initialize() {
        notifyAllObservers();
    }

    /**
     * A start without saved screen state: history entries from now on get the current time.
     */
    @Override
    public final void onFreshStart() {
        updateTimestamp();
    }

    @Override
    public final void updateTimestamp() {
        lastTimestamp = System.currentTimeMillis();
    }

    public final boolean usesFractions() {
        // && binds before ||: a fraction entry alone is enough, while memory counts only as a
        // non-empty fraction.
        return currentOperand.getValue().isFraction()
                || accumulator.isFraction() && !accumulator.isEmpty();
    }

    /**
     * Replaces every observable with its copy; history gets a new list holding the same entries.
     * The old screen's views stay bound to the old observables, so they no longer follow the view
     * model.
     */
    @Override
    public final void detach() {
        currentOperand = currentOperand.copy();
        pendingOperand = pendingOperand.copy();
        pendingOperation = pendingOperation.copy();
        isAllCleared = isAllCleared.copy();
        calculatorDisplay = calculatorDisplay.copy();
        previousCalculatorDisplay = previousCalculatorDisplay.copy();
        draftDisplay = draftDisplay.copy();
        displayChanged = displayChanged.copy();
        ObservableList<DisplaySnapshot> historyItemsCopy = historyItems;
        // The new history list holds the same entries in a new ArrayList.
        historyItems = new ObservableList<>(new ArrayList(historyItemsCopy.items));
        shouldClearOnInput = shouldClearOnInput.copy();
        isShowingResult = isShowingResult.copy();
        taxRate = taxRate.copy();
        primaryDisplayValue = primaryDisplayValue.copy();
        pendingAction = pendingAction.copy();
        runningTotalDisplay = runningTotalDisplay.copy();
        tapeStatus = tapeStatus.copy();
        precisionHint = precisionHint.copy();
        precisionMode = precisionMode.copy();
        hasHistory = hasHistory.copy();
        canShowHistory = canShowHistory.copy();
        historyAvailable = historyAvailable.copy();
        lastHistoryItem = lastHistoryItem.copy();
        inputInProgress = inputInProgress.copy();
    }

    /**
     * Writes the steps of a fraction operation (common denominator, cancelling, reducing) for the
     * steps screen, in place of the previous calculation's steps. Division shows the
     * multiplication by the reciprocal.
     */
    public final void recordSteps(Operation operation, MixedFraction pending, MixedFraction current) {
        clearCalculationSteps();
        // Each call starts a new FractionOperations log after the previous steps were cleared.
        FractionOperations steps = new FractionOperations(new PreferencesStore(this));
        MixedNumber left = new MixedNumber(pending.toOps());
        MixedNumber right = new MixedNumber(current.toOps());
        switch (operation) {
            case Add:
            case Subtract:
                steps.logConversion(operation, left, right);
                steps.addOrSubtract(operation, left, right);
                break;
            case Multiply:
                steps.multiplyFractions(left, right);
                break;
            case Divide:
                steps.logConversion(operation, left, right);
                // The sign stays on the reciprocal's numerator.
                MixedNumber reciprocal = new MixedNumber(right.getDenominator().multiply(BigInteger.valueOf(right.getNumerator().signum())), right.getNumerator().abs());
                // For a right side of -2/3 the step shows multiplication by -3/2.
                steps.stepLog.addStep(new OperationStep(Operation.Multiply, left, reciprocal));
                steps.multiplyFractions(left, reciprocal);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the entry as a new MixedFraction or RealOperand from its value, so after a memory
     * key it is a plain value instead of typed input.
     */
    public final void normalizeOperand() {
        boolean isFraction = currentOperand.getValue().isFraction();
        if (isFraction) {
            currentOperand.setValue(new MixedFraction((DecimalValueSource) currentOperand.getValue()));
            return;
        }
        currentOperand.setValue(new RealOperand(currentOperand.getValue().getValue()));
    }

    @Override
    public final CalculatorDisplay createDisplay(MixedFraction pendingValue, Operation pendingOperation, MixedFraction operand) {
        return new CalculatorDisplay(pendingValue, pendingOperation, operand);
    }

    @Override
    public final void setTaxFormat(String format) {
        taxFormat = format;
    }

    @Override
    public final void postAfterLayout(RunnableTask callback) {
        // Runs at once when initialized; otherwise only the latest callback is kept, for
        // initializeState to run.
        if (initialized) {
            callback.run();
            return;
        }
        readyCallback = callback;
    }
}
