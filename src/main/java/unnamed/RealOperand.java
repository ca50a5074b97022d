package unnamed;

import java.math.RoundingMode;

/**
 * A decimal result. EMPTY (and NONE, DEFAULT) hold DecimalNumber.EMPTY and count as empty, as does ZERO,
 * the value the view model clears its pending side to; ERROR
 * and DIVIDE_BY_ZERO are told apart from numbers by identity.
 */
public class RealOperand implements NumberedEntity {
    public static final RealOperand ZERO = new RealOperand(DecimalNumber.ZERO);
    public static final RealOperand EMPTY = new RealOperand(DecimalNumber.EMPTY);
    public static final RealOperand NONE = EMPTY;
    public static final RealOperand DEFAULT = EMPTY;
    public static final RealOperand ERROR = new RealOperand(DecimalNumber.ZERO);
    public static final RealOperand DIVIDE_BY_ZERO = new RealOperand(DecimalNumber.ZERO);

    public final DecimalNumber decimalValue;

    public RealOperand(DecimalNumber decimalValue) {
        this.decimalValue = decimalValue;
    }

    @Override
    public Collection2 copy() {
        return isError() || this == ZERO ? this : new RealOperand(decimalValue);
    }

    @Override
    public final String getSign() {
        return decimalValue.value.signum() < 0 ? "-" : "";
    }

    @Override
    public final String getNumber() {
        return isEmpty() || isError() ? "" : decimalValue.value.abs().stripTrailingZeros().toPlainString();
    }

    /**
     * Rounds to the given number of decimal places; an unset size leaves the value as it is.
     */
    @Override
    public final NumberedEntity withParams(OptionalSize precision) {
        if (isError() || isEmpty() || precision.isUnset()) {
            return this;
        }
        return new RealOperand(new DecimalNumber(decimalValue.value.setScale(precision.getSize(), RoundingMode.HALF_UP)));
    }

    @Override
    public final DecimalNumber getValue() {
        return decimalValue;
    }

    @Override
    public final boolean isDecimal() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return decimalValue == DecimalNumber.EMPTY || this == ZERO;
    }

    @Override
    public final boolean isError() {
        return this == ERROR || this == DIVIDE_BY_ZERO;
    }

    @Override
    public final boolean isFraction() {
        return false;
    }

    @Override
    public final boolean isInvalid() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final boolean isMixed() {
        return false;
    }

    @Override
    public final boolean isResult() {
        return true;
    }

    @Override
    public final boolean isSimplified() {
        return true;
    }

    @Override
    public final Collection2 normalize() {
        return this;
    }

    @Override
    public final String toString() {
        return isError() ? CalculatorDisplay.OVERFLOW_TEXT : getSign() + getNumber();
    }
}
