package unnamed;

/**
 * The root of the landscape layout's scene graph: after each layout it shifts the rows of the two
 * fraction keypads.
 */
public class FactoryScreenRoot extends ScreenHolder {
    public FactoryScreenRoot(LayoutHolder holder, LinearLayoutContainer root) {
        super(holder, root);
    }

    @Override
    public final void layout() {
        super.layout();
        CalculatorScreenFactory.offsetRows(CalculatorScreenFactory.leftFractionKeypad, false);
        CalculatorScreenFactory.offsetRows(CalculatorScreenFactory.rightFractionKeypad, true);
    }
}
