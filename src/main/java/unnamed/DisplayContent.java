package unnamed;

/**
 * The display of the default screen: the view model's calculation (the pending side and operation,
 * then the current entry or result), in one row of text views.
 */
public class DisplayContent implements LayoutHost {
    public final DisplayView calculation;
    public final ExponentLayout value;
    public CalculatorViewModelContract model;
    public final SceneItem layout;

    public DisplayContent(LayoutBuilder builder, LayoutFactory factory, OrientationController orientation) {
        this.calculation = new DisplayView(builder, TextFontSpecs.currentCalculationText, ThemeColors.CURRENT_CALCULATION_TEXT, true);
        this.value = this.calculation.right;
        // As EquationDisplayLayout's: the row, in a view of its own, scrolls to its end in the
        // factory's right-aligned view, beside the side button (portrait 0..83.25, landscape 3..91.65);
        // in portrait below the previous calculation's line (PreviousCalculation, 0..30 down).
        Tracker row = this.calculation.createLayout(factory, true, "DisplayContentRow");
        row.scale(100f, 100f);
        boolean landscape = orientation.isLandscape();
        this.layout = LayoutHelpers.position(factory.createView(row), 100f, 100f, landscape ? 3f : 0f, landscape ? 0f : 30f, landscape ? 88.65f : 83.25f, landscape ? 100f : 70f);
    }

    @Override
    public final void attachView(LayoutContext layoutContext, ViewHolder<?> viewHolder) {
        // viewHolder must be an ItemList; the display follows its view model's current operand,
        // which the fraction keys change in place and publish through the display state, and the
        // pending side and operation of that display state.
        this.model = ((ItemList) viewHolder).source;
        ObservableProperty<Collection2> operand = this.model.getCurrentOperand();
        show(operand.getValue());
        operand.addListener(event -> show((Collection2) event.second));
        this.model.getCalculatorDisplay().addListener(event -> show(operand.getValue()));
    }

    /**
     * Shows the operand and lays the row out again when a text changed. A pending operation shows
     * its side and sign before it.
     */
    public final void show(Collection2 operand) {
        DisplayValue shown = shown(operand);
        DisplaySnapshot display = this.model.getCalculatorDisplay().getValue();
        boolean pending = display.getOperation() != Operation.None;
        if (CalculationDisplay.show(this.calculation.left, PresenterFactory.createPresenter(pending ? display.getLeft() : RealOperand.EMPTY))
                | this.calculation.operation.setText(display.getOperation().getSign()) | CalculationDisplay.show(this.value, shown)) {
            this.layout.reset();
        }
    }

    /**
     * How an operand shows: an error (a division by zero) as the error text; an empty entry or
     * result or fraction (the start, after C, a zero result) as the placeholder digit after its sign.
     */
    public static DisplayValue shown(Collection2 operand) {
        return operand.isError()
                ? new NumberDisplayValue("", CalculatorDisplay.OVERFLOW_TEXT, "")
                : operand.isEmpty()
                ? new NumberDisplayValue(operand.getSign(), CalculatorDisplay.PLACEHOLDER_TEXT, "")
                : PresenterFactory.createPresenter(operand);
    }

    @Override
    public final SceneItem getLayout() {
        return this.layout;
    }
}
