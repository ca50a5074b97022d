package unnamed;

/**
 * One number of a history row: the views of an ExponentLayout in an ExponentView's row, written by
 * updateText.
 */
public class ValueRow extends LayoutNode {
    public final ExponentLayout layout;

    public ValueRow(LayoutFactory factory, ExponentLayout layout) {
        this.layout = layout;
        this.root = new ExponentView(factory, layout).row;
    }

    /**
     * Shows the value; null clears the views. True when any view's text changed.
     */
    public final boolean updateText(DisplayValue value) {
        return value == null ? layout.isEnabled() : CalculationDisplay.show(layout, value);
    }
}
