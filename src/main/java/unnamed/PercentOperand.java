package unnamed;

/**
 * The result of the percent key, keeping the percentage that was typed for the label and for
 * storage.
 */
public final class PercentOperand extends RealOperand {
    public final Collection2 percentage;

    public PercentOperand(DecimalNumber value, Collection2 percentage) {
        super(value);
        this.percentage = percentage;
    }

    @Override
    public final Collection2 copy() {
        return new PercentOperand(decimalValue, percentage);
    }
}
