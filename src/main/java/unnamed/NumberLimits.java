package unnamed;

import java.math.BigDecimal;

/**
 * Limits of a decimal entry that becomes a fraction.
 */
public final class NumberLimits {
    /**
     * True when the whole part of the typed number does not fit in a long.
     */
    public static boolean isOutOfRange(String number) {
        if (ExceptionUtils.isBlank(number) || number.equals(".")) {
            return false;
        }
        return new BigDecimal(number).abs().compareTo(new BigDecimal(Long.MAX_VALUE)) > 0;
    }
}
