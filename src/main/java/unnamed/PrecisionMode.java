package unnamed;

/**
 * Nearest denominator a result is shown with; value is the denominator, 0 for none.
 */
public enum PrecisionMode {
    PRECISION_NO(0),
    PRECISION_1_2(2),
    PRECISION_1_4(4),
    PRECISION_1_8(8),
    PRECISION_1_16(16),
    PRECISION_1_32(32),
    PRECISION_1_64(64);

    public final int value;

    PrecisionMode(int value) {
        this.value = value;
    }
}
