/*
 * Presents a BinaryExpression as an ExactResult. Operand terms, the operation and its text come
 * straight from the expression, and each display call wraps an operand in a new TermsDisplay.
 */
package unnamed;

public class ExpressionWrapper implements ExactResult {
    public final BinaryExpression expression;

    public ExpressionWrapper(BinaryExpression expression) {
        this.expression = expression;
    }

    @Override
    public final TermCollection getLeftTerms() {
        return expression.getLeftOperand();
    }

    @Override
    public final TermCollection getRightTerms() {
        return expression.getRightOperand();
    }

    @Override
    public final String getOperationText() {
        return expression.getOperation().toString();
    }

    @Override
    public final Operation getOperation() {
        return expression.getOperation();
    }

    /**
     * The new wrapper holds the same expression object.
     */
    @Override
    public final ExactResult copy() {
        return new ExpressionWrapper(expression);
    }

    @Override
    public final DisplayValue getLeftDisplay() {
        return new TermsDisplay(expression.getLeftOperand());
    }

    @Override
    public final DisplayValue getRightDisplay() {
        return new TermsDisplay(expression.getRightOperand());
    }

    /**
     * Both checks answer false whatever the expression holds, so this result never counts as
     * collapsed or empty.
     */
    @Override
    public final boolean isCollapsed() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
