/*
 * Drives calculator input against a CalculatorViewModelContract. handleDigit appends a character
 * to the current operand. handleOperator shortens that operand, or, when it is empty, swaps in the
 * given value or restores the pending operand. Both return at once while the current operand is
 * locked, and both end with refreshDisplay except where handleDigit refuses a character. The
 * constructor checks its arguments and builds the BindingGroup and six Bindings from sources that
 * each receive this controller, and the getters hand those Bindings out.
 */
package unnamed;

public abstract class CalculatorController implements CalculatorBindings {
    public final BindingGroup store;
    public final CalculatorViewModelContract view;
    public final Binding titleKey;
    public final Binding valueKey;
    public final Binding hintKey;
    public final Binding footerKey;
    public final Binding buttonKey;
    public final Binding statusKey;

    public CalculatorController(CalculatorViewModelContract calculatorViewModelContract, ResultConverter resultConverter, BindingFactory bindingFactory) {
        ContractChecks.requireNonNull(calculatorViewModelContract);
        ContractChecks.requireNonNull(resultConverter);
        this.view = calculatorViewModelContract;
        this.store = new BindingGroup(bindingFactory, new StoreValueSource(this), new StoreSelector(this, 0), new WriterConsumer(this), new CalculatorStartAction(this));
        bindingFactory.create(new ControllerInitializer(this));
        this.titleKey = bindingFactory.create(new TitleSource(this, 0));
        this.valueKey = bindingFactory.create(new ValueSource(this));
        this.hintKey = bindingFactory.create(new HintSource(this, 0));
        this.footerKey = bindingFactory.create(new FooterSource(this, 0));
        this.buttonKey = bindingFactory.create(new ButtonSource(this));
        this.statusKey = bindingFactory.create(new StatusSource(this, 1));
    }

    public static void handleDigit(CalculatorViewModelContract calculatorViewModelContract, char c) {
        if (!calculatorViewModelContract.getCurrentOperand().getValue().isLocked()) {
            // The operand as it was before this keystroke goes to updateDraft before anything
            // changes.
            calculatorViewModelContract.updateDraft(calculatorViewModelContract.getCurrentOperand().getValue());
            // Typing after a result or an error starts a fresh operand instead of extending the
            // old one.
            if (calculatorViewModelContract.getCurrentOperand().getValue().isResult() || calculatorViewModelContract.getCurrentOperand().getValue().isError()) {
                calculatorViewModelContract.getCurrentOperand().setValue(new SignedInputOperand());
                calculatorViewModelContract.updateTimestamp();
            }
            calculatorViewModelContract.getShouldClearOnInput().setValue(Boolean.FALSE);
            // From here on the current operand must be a NumberedEntity, or the cast fails.
            NumberedEntity numberedEntity = (NumberedEntity) calculatorViewModelContract.getCurrentOperand().getValue();
            // Only accept the character while the digit limits allow it.
            if (!DigitLimits.isAlwaysAllowed(c) && DigitLimits.digitCount(numberedEntity.getNumber()) >= 12 && (!DigitLimits.hasDecimalPoint(numberedEntity.getNumber()) || DigitLimits.fractionDigitCount(numberedEntity.getNumber()) >= 4)) {
                return;
            }
            try {
                calculatorViewModelContract.getCurrentOperand().setValue(SignedInputOperand.appendDigit(numberedEntity, c));
            } catch (ArithmeticException unused) {
                calculatorViewModelContract.getCurrentOperand().setValue(RealOperand.ERROR);
            }
            calculatorViewModelContract.refreshDisplay();
        }
    }

    public static void handleOperator(CalculatorViewModelContract calculatorViewModelContract, Collection2 collection2) {
        if (calculatorViewModelContract.getCurrentOperand().getValue().isLocked()) {
            return;
        }
        // An error operand is cleared first, so the steps below work on a fresh operand.
        if (calculatorViewModelContract.getCurrentOperand().getValue().isError()) {
            calculatorViewModelContract.getCurrentOperand().setValue(new SignedInputOperand());
        }
        NumberedEntity numberedEntity = (NumberedEntity) calculatorViewModelContract.getCurrentOperand().getValue();
        boolean isEmpty = true;
        if (numberedEntity.getNumber().length() > 0 && !numberedEntity.isEmpty()) {
            // A one-character number is not shortened; the argument replaces the current operand
            // instead.
            if (numberedEntity.getNumber().length() == 1) {
                calculatorViewModelContract.getCurrentOperand().setValue(collection2);
            } else {
                ObservableProperty input = calculatorViewModelContract.getCurrentOperand();
                boolean wasResult = numberedEntity.isResult();
                // A blank number that has a sign is stored unchanged; with no sign it becomes a
                // fresh operand.
                if (ExceptionUtils.isBlank(numberedEntity.getNumber())) {
                    if (ExceptionUtils.isBlank(numberedEntity.getSign())) {
                        numberedEntity = new SignedInputOperand();
                    }
                } else {
                    if (numberedEntity.isResult()) {
                        // Turn the displayed result back into plain editable digits.
                        NumberDisplayValue formatter = NumberDisplayValue.create(numberedEntity);
                        String sign = formatter.sign;
                        String digits = formatter.number;
                        // Grouping separators are removed and the locale decimal separator becomes
                        // '.', so with ',' and '.' as separators "1,203.100" becomes "1203.100";
                        // when there is an exponent, trailing zeros are trimmed too.
                        if (formatter.exponent.equals("")) {
                            LocaleNumberFormat format = NumberFormats.current();
                            digits = digits.replace(String.valueOf(format.getGroupingSeparator()), "").replace(format.getDecimalSeparator(), '.');
                            numberedEntity = new SignedInputOperand(sign, digits);
                        } else {
                            LocaleNumberFormat format2 = NumberFormats.current();
                            digits = digits.replace(String.valueOf(format2.getGroupingSeparator()), "").replace(format2.getDecimalSeparator(), '.');
                            numberedEntity = new SignedInputOperand(sign, ExceptionUtils.trimEnd(digits, "0"));
                        }
                    }
                    // Drop the last character, so "1203.100" becomes "1203.10".
                    String substring = numberedEntity.getNumber().substring(0, numberedEntity.getNumber().length() - 1);
                    // Only a former result is normalised further: first trailing zeros go, then
                    // trailing points, then leading zeros, so a chopped "1203.10" becomes "1203.1"
                    // and "0.50" becomes ".5".
                    if (wasResult && DigitLimits.hasDecimalPoint(substring)) {
                        substring = substring.replaceFirst("0*$", "").replaceFirst("\\.*$", "").replaceFirst("^0*", "");
                    }
                    // If neither number nor sign is left, the operand resets to a fresh one.
                    if (ExceptionUtils.isBlank(substring) && ExceptionUtils.isBlank(numberedEntity.getSign())) {
                        numberedEntity = new SignedInputOperand();
                    } else {
                        numberedEntity = new SignedInputOperand(numberedEntity.getSign(), substring);
                    }
                }
                input.setValue(numberedEntity);
                if (!calculatorViewModelContract.getPendingOperand().getValue().isEmpty()) {
                    isEmpty = false;
                }
                // The timestamp is updated only when no pending operand is waiting.
                if (isEmpty) {
                    calculatorViewModelContract.updateTimestamp();
                }
            }
        } else if (calculatorViewModelContract.getCurrentOperand().getValue().getSign().equals("-")) {
            calculatorViewModelContract.getCurrentOperand().setValue(collection2);
        } else {
            // With nothing left to remove, a pending operation is undone: its operand becomes
            // current again, and both the operation and the pending operand are cleared.
            Object operation = calculatorViewModelContract.getPendingOperation().getValue();
            Operation operation2 = Operation.None;
            if (operation != operation2) {
                calculatorViewModelContract.getCurrentOperand().setValue(calculatorViewModelContract.getPendingOperand().getValue());
                calculatorViewModelContract.getPendingOperation().setValue(operation2);
                calculatorViewModelContract.getPendingOperand().setValue(RealOperand.NONE);
            }
        }
        calculatorViewModelContract.refreshDisplay();
    }

    @Override // unnamed.CalculatorBindings
    public final Binding footerBinding() {
        return this.footerKey;
    }

    @Override // unnamed.CalculatorBindings
    public final Binding buttonBinding() {
        return this.buttonKey;
    }

    @Override // unnamed.CalculatorBindings
    public final Binding hintBinding() {
        return this.hintKey;
    }

    @Override // unnamed.CalculatorBindings
    public final Binding statusBinding() {
        return this.statusKey;
    }

    @Override // unnamed.CalculatorBindings
    public final Binding valueBinding() {
        return this.valueKey;
    }

    @Override // unnamed.CalculatorBindings
    public final Binding titleBinding() {
        return this.titleKey;
    }

    public final void trackEvent(int currentInputType) {
        CalculatorViewModelContract viewModel = this.view;
        // The flag is reset before sending, so each history change is reported once.
        if (viewModel.isHistoryChanged()) {
            viewModel.resetHistoryChanged();
            Analytics.sendEvent(AnalyticsEvents.historySelectUsage(currentInputType));
        }
    }
}
