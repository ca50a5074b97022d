package unnamed;

/**
 * An operand of the calculator: a fraction entry or result, or a decimal entry or result.
 */
public interface Collection2 {
    Collection2 copy();

    String getSign();

    DecimalNumber getValue();

    boolean isDecimal();

    boolean isEmpty();

    boolean isError();

    boolean isFraction();

    boolean isInvalid();

    boolean isLocked();

    boolean isMixed();

    boolean isResult();

    boolean isSimplified();

    Collection2 normalize();
}
