package unnamed;

/**
 * A decimal number as the display shows it: sign, digits and exponent ("E..." or empty).
 */
public class NumberDisplayValue implements DisplayValue, Labeled {
    public final String sign;
    public final String number;
    public final String exponent;

    public NumberDisplayValue(String sign, String number, String exponent) {
        this.sign = sign;
        this.number = number;
        this.exponent = exponent;
    }

    public static NumberDisplayValue create(NumberedEntity entity) {
        String number = entity.getNumber();
        int e = number.indexOf('E');
        if (e < 0) {
            return new NumberDisplayValue(entity.getSign(), number, "");
        }
        return new NumberDisplayValue(entity.getSign(), number.substring(0, e), number.substring(e));
    }

    @Override
    public final String getSign() {
        return sign;
    }

    @Override
    public final String getNumber() {
        return number;
    }

    /**
     * The exponent's sign: "-" for "E-5", otherwise "".
     */
    @Override
    public final String getRegion() {
        return exponent.startsWith("E-") ? "-" : "";
    }

    /**
     * The exponent's digits: "5" for "E-5" or "E+5"; "" when there is no exponent.
     */
    @Override
    public final String getLabel() {
        return exponent.replaceFirst("^E[-+]?", "");
    }

    /**
     * A sign with no digits yet: the display shows the placeholder digit after the sign. An empty
     * value shows nothing.
     */
    @Override
    public final boolean isPlaceholder() {
        return number.isEmpty() && !sign.isEmpty();
    }

    @Override
    public String toString() {
        return sign + number + exponent;
    }
}
