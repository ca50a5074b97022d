package unnamed;

/**
 * The root of the alternate layout's scene graph: it lays the full-screen container out at the
 * content view's size, then shifts the rows of the two fraction keypads.
 */
public class FactoryScreenRoot implements LayoutRoot {
    public final LayoutHolder holder;
    public final LinearLayoutContainer root;
    public ScreenSize size;

    public FactoryScreenRoot(LayoutHolder holder, LinearLayoutContainer root) {
        this.holder = holder;
        this.root = root;
        this.size = new ScreenSize(holder.view.getWidth(), holder.view.getHeight());
    }

    /**
     * Lays the screen out at the content view's size as it is now.
     */
    @Override
    public final void attach() {
        layout();
    }

    @Override
    public final void layout() {
        this.root.setTransform(new Dimensions(this.size.width, this.size.height));
        this.root.moveTo(Position.ORIGIN);
        CalculatorScreenFactory.offsetRows(CalculatorScreenFactory.leftFractionKeypad, false);
        CalculatorScreenFactory.offsetRows(CalculatorScreenFactory.rightFractionKeypad, true);
    }

    @Override
    public final void invalidate() {
        this.holder.view.invalidate();
    }

    @Override
    public final ScreenSize getSize() {
        return this.size;
    }

    @Override
    public final void setSize(ScreenSize size) {
        this.size = size;
    }
}
