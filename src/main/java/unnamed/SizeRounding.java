package unnamed;

/**
 * Rounding of sizes: to the nearest pixel.
 */
public final class SizeRounding {
    public static final SizeRounding INSTANCE = new SizeRounding();
}
