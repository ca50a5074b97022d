/*
 * Holds what the display shows: the left operand, the pending operation and the right operand
 * being entered. EMPTY has both operands empty and no operation. copy calls copy on each operand
 * and keeps the same operation. toString joins the parts with the static separator, so changing
 * the separator changes the text of every display at once.
 */
package unnamed;

public final class CalculatorDisplay implements DisplaySnapshot {
    public static final String OVERFLOW_TEXT = "Error";
    public static final String PLACEHOLDER_TEXT = "0";
    public static final CalculatorDisplay EMPTY = new CalculatorDisplay(RealOperand.EMPTY, Operation.None, RealOperand.EMPTY);
    /**
     * Put between the operands and the operation sign in the text of a display.
     */
    public static String separator = " ";

    public final Collection2 left;
    public final Operation operation;
    public final Collection2 right;

    public CalculatorDisplay(Collection2 left, Operation operation, Collection2 right) {
        this.left = left;
        this.operation = operation;
        this.right = right;
    }

    @Override
    public final Collection2 getLeft() {
        return left;
    }

    @Override
    public final Operation getOperation() {
        return operation;
    }

    @Override
    public final Collection2 getRight() {
        return right;
    }

    @Override
    public final CalculatorDisplay copy() {
        return new CalculatorDisplay(left.copy(), operation, right.copy());
    }

    @Override
    public final boolean isEmpty() {
        // All three parts must be blank, so a pending operation with two empty operands still
        // counts as not empty.
        return left.isEmpty() && operation == Operation.None && right.isEmpty();
    }

    @Override
    public final boolean isError() {
        // An error in either operand marks the whole display as an error, whatever the operation
        // is.
        return left.isError() || right.isError();
    }

    /**
     * "1/2 + 1/3"; with no operation only the entry.
     */
    @Override
    public final String toString() {
        if (operation == Operation.None) {
            return right.toString();
        }
        // With separator " ", a left of 1/2, a sign of "+" and a right of 1/3 give "1/2 + 1/3";
        // with separator "" they give "1/2+1/3".
        return left + separator + operation.getSign() + separator + right;
    }
}
