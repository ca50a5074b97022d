package unnamed;

/**
 * Rounding of positions: truncation toward zero.
 */
public final class PositionRounding {
    public static final PositionRounding INSTANCE = new PositionRounding();
}
