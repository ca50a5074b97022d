/*
 * Drives mixed-fraction entry (whole, numerator and denominator strings) for a calculator by
 * editing the current operand held behind CalculatorViewModelContract. The constructor wires three
 * EntryField tabs and many ConditionalRunnable commands, each wrapping a small handler that calls
 * back into this instance; the navigation getters hand these out. Editing methods read and replace
 * the calculator's current operand, pending operand, pending operation and shouldClearOnInput
 * flag, then refresh or notify the display. Conversions and resets invalidate stateCache first,
 * and most edits are skipped while the current operand is an error.
 */
package unnamed;

import android.widget.Toast;

import com.zenrolio.foundation.android.BaseApplication;

import java.math.BigInteger;

public class FractionEntryViewModel implements PrecisionSettingsNavigation {
    public static final int DEFAULT_FLAG = 0;
    public final CalculatorViewModelContract calculator;
    public final StateCache stateCache;
    public final LayoutBuilder layoutBuilder;
    /**
     * Time in milliseconds of the last toast shown; it starts at 0, so the first showToast call
     * displays its message.
     */
    public long lastToastTime;
    public final ObservableProperty<Float> fractionInput = new ObservableProperty<>(Float.valueOf(0.0f));
    public final ObservableProperty<MixedFraction> fractionInputState = new ObservableProperty<>(new MixedFraction());
    public final EntryField wholeEntry;
    public final EntryField numeratorEntry;
    public final EntryField denominatorEntry;
    public final ConditionalRunnable clearCommand;
    public final ConditionalRunnable fractionCommand;
    public final ConditionalRunnable decimalCommand;
    public final ConditionalRunnable equalsCommand;
    public final ConditionalRunnable memoryCommand;
    public final ConditionalRunnable signCommand;
    public final ConditionalRunnable wholeField;
    public final ConditionalRunnable numeratorField;
    public final ConditionalRunnable digitCommand;
    public final ConditionalRunnable denominatorField;
    public final ConditionalRunnable shiftItem;
    public final ConditionalRunnable recallPreviousCommand;

    static {
        LogFactory.getLogger("FractionEntryViewModel");
    }

    /**
     * Both the calculator and the result converter must be non-null; the three entry fields share
     * one StateHolder built from the given notifier, so they see the same state.
     */
    public FractionEntryViewModel(CalculatorViewModelContract calculatorViewModelContract, ResultConverter resultConverter, StateListener angleUnitChangeNotifier, LayoutBuilder layoutBuilder) {
        ContractChecks.requireNonNull(calculatorViewModelContract);
        ContractChecks.requireNonNull(resultConverter);
        this.calculator = calculatorViewModelContract;
        StateHolder stateHolder = new StateHolder(angleUnitChangeNotifier);
        this.layoutBuilder = layoutBuilder;
        this.wholeEntry = new EntryField(stateHolder, new WholeReader(this), new WholeWriter(this), new WholeClearer(this), new NextStepAction(this));
        this.recallPreviousCommand = new ConditionalRunnable(new PreviousValueProvider(this));
        this.numeratorEntry = new EntryField(stateHolder, new CallbackAdapter(this), new FractionHandler(this, 1), new NoOpBackgroundTask(), new MemoryHandler(this));
        this.denominatorEntry = new EntryField(stateHolder, new SignHandler(this, 1), new DenominatorWriter(this), new NoOpBackgroundTask(), new NegateHandler(this));
        this.wholeField = new ConditionalRunnable(new DigitHandler(this, 0));
        this.numeratorField = new ConditionalRunnable(new ActionObserver(this));
        this.denominatorField = new ConditionalRunnable(new FieldActionHandler(this, 1));
        this.clearCommand = new ConditionalRunnable(new NumeratorProvider(this, 0));
        this.shiftItem = new ConditionalRunnable(new ClearAction(this));
        this.fractionCommand = new ConditionalRunnable(new FractionAction(this, 1));
        new ConditionalRunnable(new PositionUpdateCallback(this));
        new ConditionalRunnable(new DigitHandler(this, 1));
        new ConditionalRunnable(new StateGetter(this));
        this.signCommand = new ConditionalRunnable(new SignToggleProvider(this));
        this.digitCommand = new ConditionalRunnable(new StateCallback(this));
        this.decimalCommand = new ConditionalRunnable(new DecimalProvider(this, 1));
        this.equalsCommand = new ConditionalRunnable(new EqualsHandler(this));
        this.memoryCommand = new ConditionalRunnable(new ResultListener(this));
        this.stateCache = new StateCache();
    }

    /**
     * Resets only the calculator display, to two empty fractions with no operation, and notifies
     * observers; the current and pending operands are left alone.
     */
    public final void clearResult() {
        CalculatorViewModelContract calculatorViewModelContract = this.calculator;
        calculatorViewModelContract.getCalculatorDisplay().setValue(calculatorViewModelContract.createDisplay(new MixedFraction(), Operation.None, new MixedFraction()));
        calculatorViewModelContract.notifyAllObservers();
    }

    /**
     * Returns true only when the current operand is a fraction that is not an error, clearing the
     * displayed result on the way. A non-fraction returns false with nothing else changed, while
     * an error fraction is replaced by an empty MixedFraction and also returns false.
     */
    public final boolean tryToggleSign() {
        this.stateCache.invalidate();
        CalculatorViewModelContract calculatorViewModelContract = this.calculator;
        if (!calculatorViewModelContract.getCurrentOperand().getValue().isFraction()) {
            return false;
        }
        clearResult();
        if (calculatorViewModelContract.getCurrentOperand().getValue().isError()) {
            calculatorViewModelContract.getCurrentOperand().setValue(new MixedFraction());
            calculatorViewModelContract.refreshDisplay();
            return false;
        }
        return true;
    }

    /**
     * Prepares the current operand for fraction entry and returns whether that worked. A
     * non-fraction number outside NumberLimits shows the out-of-range toast and returns false
     * before the display is touched. Otherwise a non-fraction becomes a MixedFraction built from
     * the longValue of its number and two zeros, and a whole of "0" or "-0" is then replaced by ""
     * or "-".
     */
    public final boolean convertToFractionEntry() {
        this.stateCache.invalidate();
        CalculatorViewModelContract calculatorViewModelContract = this.calculator;
        if (!calculatorViewModelContract.getCurrentOperand().getValue().isFraction()) {
            if (NumberLimits.isOutOfRange(((NumberedEntity) calculatorViewModelContract.getCurrentOperand().getValue()).getNumber())) {
                showToast(ToastMessages.OUT_OF_RANGE);
                return false;
            }
        }
        clearResult();
        if (!calculatorViewModelContract.getCurrentOperand().getValue().isFraction()) {
            DecimalNumber value2 = calculatorViewModelContract.getCurrentOperand().getValue().getValue();
            calculatorViewModelContract.getCurrentOperand().setValue(new MixedFraction(value2.value.longValue(), 0L, 0L));
        }
        MixedFraction mixedFraction = (MixedFraction) calculatorViewModelContract.getCurrentOperand().getValue();
        String whole = mixedFraction.whole;
        // For whole "0", numerator "3", denominator "4", the operand becomes "", "3", "4"; any
        // other whole, such as "12", is kept.
        if (!whole.equals("0")) {
            if (whole.equals("-0")) {
                calculatorViewModelContract.getCurrentOperand().setValue(new MixedFraction("-", mixedFraction.numerator, mixedFraction.denominator));
            }
        } else {
            calculatorViewModelContract.getCurrentOperand().setValue(new MixedFraction("", mixedFraction.numerator, mixedFraction.denominator));
        }
        return true;
    }

    /**
     * Appends one digit to text, the field's current string, and writes the result through
     * consumer before refreshing the display. Nothing happens while the operand is an error. If
     * the operand is a finished result, the entry is reset first and text treated as empty, so
     * typing starts a new number.
     */
    public final void appendNumber(ValueConsumer consumer, String text, int digit) {
        CalculatorViewModelContract calculatorViewModelContract = this.calculator;
        if (!calculatorViewModelContract.getCurrentOperand().getValue().isError()) {
            if (calculatorViewModelContract.getCurrentOperand().getValue().isResult()) {
                calculatorViewModelContract.getShouldClearOnInput().setValue(true);
                resetEntry();
                text = "";
            }
            // resetEntry leaves shouldClearOnInput true; it is cleared here so the next key does
            // not wipe the entry being typed.
            calculatorViewModelContract.getShouldClearOnInput().setValue(false);
            // The whole field is recognized by its consumer type; numerator and denominator take
            // the simpler rule below.
            if (consumer instanceof WholeSetter) {
                // The sign is set aside so the zero stripping below sees only digits.
                boolean startsWith = text.startsWith("-");
                if (startsWith) {
                    text = text.replaceFirst("-", "");
                }
                if (digit == 0) {
                    // With digit 0 and nothing left but zeros, e.g. "-00", a whole entry is set to
                    // "-0" and committed. No digit is appended.
                    if (text.replaceFirst("^0*", "").length() == 0) {
                        if (((MixedFraction) calculatorViewModelContract.getCurrentOperand().getValue()).isWhole()) {
                            consumer.accept(startsWith ? "-0" : "0");
                            calculatorViewModelContract.refreshDisplay();
                        }
                        // A null text skips the append at the end.
                        text = null;
                    }
                } else {
                    // For any other digit, leading zeros are dropped before the sign comes back:
                    // "-007" with digit 5 goes through "007" and "7" to "-7", then formatDigits("-7",
                    // 5).
                    text = text.replaceFirst("^0*", "");
                }
                if (startsWith && text != null) {
                    text = "-".concat(text);
                }
            } else {
                // On the numerator or denominator, a digit of 0 is not appended to "" or to a lone
                // "-".
                text = (digit != 0 || (!text.equals("") && !text.equals("-"))) ? text : null;
            }
            // A text already 10 characters long, counting any sign, takes no more digits.
            if (text != null && text.length() != 10) {
                consumer.accept(ExceptionUtils.formatDigits(text, digit));
                calculatorViewModelContract.refreshDisplay();
            }
        }
    }

    // Shows at most one toast every 2.5 seconds
    public final void showToast(ToastMessage toastMessage) {
        // lastToastTime changes only when a toast is shown, so suppressed calls do not push the
        // window back.
        if (System.currentTimeMillis() - this.lastToastTime >= 2500) {
            this.lastToastTime = System.currentTimeMillis();
            String format = BaseApplication.getInstance().getString(toastMessage.stringRes);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(BaseApplication.getInstance(), format, 0).show();
        }
    }

    /**
     * Skipped for an error entry or when text is rejected by isInvalid. The entry is marked
     * unsimplified before it is edited.
     */
    public final void deleteLastCharacter(ValueConsumer consumer, String text, ClearCallback clearCallback) {
        CalculatorViewModelContract calculatorViewModelContract = this.calculator;
        if (!calculatorViewModelContract.getCurrentOperand().getValue().isError() && !ExceptionUtils.isInvalid(text)) {
            ((MixedFraction) calculatorViewModelContract.getCurrentOperand().getValue()).simplified = false;
            // A sign and one digit, such as "-5", clears to "" rather than "-", and the optional
            // clearCallback runs; longer texts lose one character, so "-12" becomes "-1".
            if (text.length() == 2 && text.charAt(0) == '-') {
                consumer.accept("");
                if (clearCallback != null) {
                    clearCallback.onClear();
                }
            } else if (text.length() > 0) {
                consumer.accept(text.substring(0, text.length() - 1));
            }
            // Commits even when text was empty and nothing was changed.
            calculatorViewModelContract.refreshDisplay();
        }
    }

    /**
     * Hands c to CalculatorController.handleDigit after turning the current operand into a
     * SignedInputOperand where needed; error operands ignore the key. A result is reset and
     * replaced by an empty SignedInputOperand. A fraction for which isWhole holds keeps its sign,
     * plus its digits when the whole is nonzero; any other fraction shows the not-whole toast and
     * drops the key. Other operands pass through unchanged.
     */
    public final void appendCharacter(char c) {
        CalculatorViewModelContract calculatorViewModelContract = this.calculator;
        if (!calculatorViewModelContract.getCurrentOperand().getValue().isError()) {
            if (calculatorViewModelContract.getCurrentOperand().getValue().isResult()) {
                calculatorViewModelContract.getShouldClearOnInput().setValue(true);
                resetEntry();
                calculatorViewModelContract.getCurrentOperand().setValue(new SignedInputOperand());
            } else if (calculatorViewModelContract.getCurrentOperand().getValue().isFraction()) {
                MixedFraction value = (MixedFraction) calculatorViewModelContract.getCurrentOperand().getValue();
                if (value.isWhole()) {
                    BigInteger bigInteger = MixedFraction.parseBigInteger(value.whole);
                    // parseBigInteger on the whole string decides the zero case, so "0" and "-0"
                    // both keep only the sign.
                    if (bigInteger.equals(BigInteger.ZERO)) {
                        calculatorViewModelContract.getCurrentOperand().setValue(new SignedInputOperand(value.getSign()));
                    } else {
                        String sign = value.getSign();
                        String digits = MixedFraction.stripSign(value.whole);
                        calculatorViewModelContract.getCurrentOperand().setValue(new SignedInputOperand(sign, digits));
                    }
                } else {
                    showToast(ToastMessages.NOT_WHOLE);
                    return;
                }
            }
            CalculatorController.handleDigit(calculatorViewModelContract, c);
        }
    }

    /**
     * Clears the current entry and leaves shouldClearOnInput true. When the flag is already set,
     * or the current operand was empty, the pending operand and operation are cleared as well, so
     * a clear on an empty entry also discards, say, a pending "5 +".
     */
    public final void resetEntry() {
        this.stateCache.invalidate();
        clearResult();
        CalculatorViewModelContract calculatorViewModelContract = this.calculator;
        if (calculatorViewModelContract.getCurrentOperand().getValue().isEmpty()) {
            calculatorViewModelContract.getShouldClearOnInput().setValue(true);
        }
        // An empty pending operand is swapped for a fresh MixedFraction even when the pending side
        // is otherwise kept.
        if (calculatorViewModelContract.getPendingOperand().getValue().isEmpty()) {
            calculatorViewModelContract.getPendingOperand().setValue(new MixedFraction());
        }
        calculatorViewModelContract.getCurrentOperand().setValue(new MixedFraction());
        if (calculatorViewModelContract.getShouldClearOnInput().getValue().booleanValue()) {
            calculatorViewModelContract.getPendingOperand().setValue(new MixedFraction());
            calculatorViewModelContract.getPendingOperation().setValue(Operation.None);
        }
        calculatorViewModelContract.getShouldClearOnInput().setValue(true);
        calculatorViewModelContract.notifyAllObservers();
        calculatorViewModelContract.refreshDisplay();
    }

    /**
     * Moves the pending operand back into the current operand and clears the pending operand and
     * operation. A fraction is copied into a new MixedFraction marked unsimplified; anything else
     * becomes a SignedInputOperand with the same sign and number.
     */
    public final void restoreOperand() {
        CalculatorViewModelContract calculatorViewModelContract = this.calculator;
        Collection2 value = calculatorViewModelContract.getPendingOperand().getValue();
        Collection2 operand;
        if (value.isFraction()) {
            MixedFraction mixedFraction = new MixedFraction((DecimalValueSource) value);
            operand = mixedFraction;
            mixedFraction.simplified = false;
        } else {
            operand = new SignedInputOperand(value.getSign(), ((NumberedEntity) value).getNumber());
        }
        calculatorViewModelContract.getCurrentOperand().setValue(operand);
        calculatorViewModelContract.getPendingOperand().setValue(new MixedFraction());
        calculatorViewModelContract.getPendingOperation().setValue(Operation.None);
        calculatorViewModelContract.refreshDisplay();
    }

    @Override
    public final CommandState getDenominatorFieldState() {
        return this.denominatorField;
    }

    @Override
    public final CommandState getDecimalState() {
        return this.decimalCommand;
    }

    @Override
    public final EntryField getPrimaryTab() {
        return this.wholeEntry;
    }

    /**
     * The secondary tab is the denominator entry and the tertiary tab the numerator entry.
     */
    @Override
    public final EntryField getSecondaryTab() {
        return this.denominatorEntry;
    }

    @Override
    public final EntryField getTertiaryTab() {
        return this.numeratorEntry;
    }

    @Override
    public final CommandState getWholeFieldState() {
        return this.wholeField;
    }

    @Override
    public final CommandState getMemoryState() {
        return this.memoryCommand;
    }

    @Override
    public final CommandState getClearState() {
        return this.clearCommand;
    }

    @Override
    public final CommandState getNumeratorFieldState() {
        return this.numeratorField;
    }

    /**
     * Returns shiftItem, whose handler is a ClearAction.
     */
    @Override
    public final CommandState getNumeratorInputState() {
        return this.shiftItem;
    }

    @Override
    public final CommandState getEqualsState() {
        return this.equalsCommand;
    }

    @Override
    public final CommandState getFractionState() {
        return this.fractionCommand;
    }

    @Override
    public final CommandState getDigitState() {
        return this.digitCommand;
    }

    @Override
    public final CommandState getSignState() {
        return this.signCommand;
    }

    /**
     * These setters write straight into the current operand, which must be a MixedFraction at call
     * time or the cast throws.
     */
    public final class DenominatorSetter implements ValueConsumer {
        @Override
        public final void accept(Object value) {
            ((MixedFraction) FractionEntryViewModel.this.calculator.getCurrentOperand().getValue()).denominator = (String) value;
        }
    }

    public final class NumeratorSetter implements ValueConsumer {
        @Override
        public final void accept(Object value) {
            ((MixedFraction) FractionEntryViewModel.this.calculator.getCurrentOperand().getValue()).numerator = (String) value;
        }
    }

    /**
     * appendNumber checks for this type to apply whole-field sign and zero rules.
     */
    public final class WholeSetter implements ValueConsumer {
        @Override
        public final void accept(Object value) {
            ((MixedFraction) FractionEntryViewModel.this.calculator.getCurrentOperand().getValue()).whole = (String) value;
        }
    }
}
