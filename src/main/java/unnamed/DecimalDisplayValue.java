package unnamed;

/**
 * A fraction as the display shows it: whole, numerator and denominator.
 */
public class DecimalDisplayValue implements DisplayValue, Expression {
    public final DecimalValueSource value;

    public DecimalDisplayValue(DecimalValueSource value) {
        this.value = value;
    }

    @Override
    public final String getSign() {
        return value.toString().startsWith("-") ? "-" : "";
    }

    /**
     * The fraction's text without its sign, e.g. "1 1/2" for -1 1/2.
     */
    @Override
    public final String getNumberText() {
        String text = value.toString();
        text = text.startsWith("-") ? text.substring(1) : text;
        // A result's whole part in the thousands separator of the settings, as a whole-number result.
        String whole = MixedFraction.stripSign(value.getWhole());
        return value.isResult() && !whole.isEmpty() && text.startsWith(whole) ? NumberDisplayValue.format(whole) + text.substring(whole.length()) : text;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
