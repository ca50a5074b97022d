package unnamed;

/**
 * A fraction as the display shows it: whole, numerator and denominator.
 */
public class DecimalDisplayValue implements DisplayValue {
    public final DecimalValueSource value;

    public DecimalDisplayValue(DecimalValueSource value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
