package unnamed;

/**
 * The words of the nearest-denominator page: its section titles, the precision and rounding
 * buttons and the send-feedback line.
 */
public final class Texts {
    public static final String RESULT_TITLE = "Result";
    public static final String PRECISION_TITLE = "Precision";
    public static final String ROUNDING_TITLE = "Rounding";
    public static final String PRECISION_NONE = "None";
    public static final String PRECISION_HALF = "1/2";
    public static final String PRECISION_QUARTER = "1/4";
    public static final String PRECISION_EIGHTH = "1/8";
    public static final String PRECISION_SIXTEENTH = "1/16";
    public static final String PRECISION_THIRTY_SECOND = "1/32";
    public static final String PRECISION_SIXTY_FOURTH = "1/64";
    /**
     * Rounding mode 1 (RoundingModes.roundingModeName: NEAREST).
     */
    public static final String ROUNDING_MODE_ONE = "Nearest";
    /**
     * Rounding mode 2 (DOWN).
     */
    public static final String ROUNDING_MODE_TWO = "Down";
    /**
     * Rounding mode 3 (UP).
     */
    public static final String ROUNDING_MODE_THREE = "Up";
    public static final String FOOTER_LABEL = "Send feedback on Pro";

    private Texts() {
    }
}
