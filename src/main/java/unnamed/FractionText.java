package unnamed;

/**
 * Text of a mixed number: "1 1/2", "-1/3", "3"; a part still being typed shows as it is ("1 1/").
 */
public final class FractionText {
    public static String compose(String whole, String numerator, String denominator) {
        if (numerator.isEmpty() && denominator.isEmpty()) {
            return whole;
        }
        String separator = whole.isEmpty() || whole.equals("-") ? "" : " ";
        return whole + separator + numerator + "/" + denominator;
    }
}
