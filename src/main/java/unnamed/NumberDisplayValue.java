package unnamed;

/**
 * A decimal number as the display shows it: sign, digits and exponent ("E..." or empty).
 */
public class NumberDisplayValue implements DisplayValue {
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
    public String toString() {
        return sign + number + exponent;
    }
}
