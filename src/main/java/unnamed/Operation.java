package unnamed;

/**
 * The pending operation of the calculator, with the sign shown between the operands.
 */
public enum Operation {
    None(""),
    Add("+"),
    Subtract("-"),
    Multiply("×"),
    Divide("÷");

    private final String sign;

    Operation(String sign) {
        this.sign = sign;
    }

    public final String getSign() {
        return sign;
    }

    /**
     * Stored names back to the operation; an unknown name throws IllegalArgumentException.
     */
    public static Operation painfulValueOf(String name) {
        return valueOf(name);
    }
}
