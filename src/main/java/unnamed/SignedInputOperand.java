package unnamed;

/**
 * The decimal number being typed: a sign ("" or "-") and the digits as typed. A new empty entry is
 * plain and is stored as nothing.
 */
public final class SignedInputOperand implements NumberedEntity {
    public final String sign;
    public final String digits;
    public boolean plain;

    public SignedInputOperand() {
        this("", "");
        this.plain = true;
    }

    public SignedInputOperand(String sign) {
        this(sign, "");
    }

    public SignedInputOperand(String sign, String digits) {
        this.sign = sign;
        this.digits = digits;
    }

    /**
     * Appends a digit or the decimal point. A second point is ignored, a point first gives "0.",
     * and a lone "0" is replaced by the next digit.
     */
    public static NumberedEntity appendDigit(NumberedEntity entry, char c) {
        String number = entry.getNumber();
        if (c == '.') {
            if (DigitLimits.hasDecimalPoint(number)) {
                return entry;
            }
            number = number.isEmpty() ? "0." : number + c;
        } else {
            number = number.equals("0") ? String.valueOf(c) : number + c;
        }
        return new SignedInputOperand(entry.getSign(), number);
    }

    @Override
    public final Collection2 copy() {
        SignedInputOperand copy = new SignedInputOperand(sign, digits);
        copy.plain = plain;
        return copy;
    }

    @Override
    public final String getSign() {
        return sign;
    }

    @Override
    public final String getNumber() {
        return digits;
    }

    @Override
    public final NumberedEntity withParams(OptionalSize precision) {
        return new RealOperand(getValue()).withParams(precision);
    }

    /**
     * EMPTY until a digit is typed, so "-" or "." alone has no value.
     */
    @Override
    public final DecimalNumber getValue() {
        return DigitLimits.digitCount(digits) == 0 ? DecimalNumber.EMPTY : new DecimalNumber(sign + digits);
    }

    @Override
    public final boolean isDecimal() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return digits.isEmpty();
    }

    @Override
    public final boolean isError() {
        return false;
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
        return false;
    }

    @Override
    public final boolean isSimplified() {
        return false;
    }

    /**
     * The typed number as a result with the same value.
     */
    @Override
    public final Collection2 normalize() {
        return new RealOperand(getValue());
    }

    @Override
    public final String toString() {
        return sign + digits;
    }
}
