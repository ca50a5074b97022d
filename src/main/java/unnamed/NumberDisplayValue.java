package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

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

    /**
     * A result shows in the separators of the settings; an entry only with their decimal separator.
     */
    public static NumberDisplayValue create(NumberedEntity entity) {
        String number = entity.getNumber();
        int e = number.indexOf('E');
        if (e < 0) {
            return new NumberDisplayValue(entity.getSign(), entity.isResult() && !number.isEmpty() ? format(number)
                    : number.replace('.', NumberFormats.current().getDecimalSeparator()), "");
        }
        return new NumberDisplayValue(entity.getSign(),
                number.substring(0, e).replace('.', NumberFormats.current().getDecimalSeparator()), number.substring(e));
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

    /**
     * A result in the separators of the settings: a whole number grouped in thousands (unless the
     * thousands separator is none), a decimal with the decimal separator; the controller takes
     * both out again to edit a result.
     */
    public static String format(String number) {
        LocaleNumberFormat format = NumberFormats.current();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator(format.getDecimalSeparator());
        symbols.setGroupingSeparator(format.getGroupingSeparator());
        BigDecimal value = new BigDecimal(number);
        // The patterns of LocalizedNumberFormat's integer and decimal formats.
        return new DecimalFormat(value.scale() <= 0 && format.getGroupingSeparator() != '\u0000' ? "#,##0" : "0.###############", symbols).format(value);
    }
}
