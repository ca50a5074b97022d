/*
 * Builds the calculator's exact-result panel: a previous-calculation display, an equals label and
 * a current-calculation display, stacked vertically in that order. calcModel turns the stack into
 * a view, which is inset, given spacing above, placed in an inner ExactLayoutBase and added to
 * this panel. All three views share one font style, and the upper two share a text color.
 */
package unnamed;

public class ExactLayoutPanel extends ExactLayoutBase {

    public final TextLabelView equalsView;
    public final DisplayView previousDisplay;
    public final DisplayView currentDisplay;
    public final DisplaySnapshot exactResult;
    public final LayoutBuilder host;
    public final LayoutFactory calcModel;
    public final SceneItem content;

    public ExactLayoutPanel(CalculatorViewModelContract calculatorViewModel, LayoutBuilder host, LayoutFactory calcModel, boolean landscape) {
        super(null, "ExactLayout");
        this.host = host;
        this.calcModel = calcModel;
        // exactResult is the current display value, or the previous display value when the current
        // one is empty.
        this.exactResult = calculatorViewModel.getCalculatorDisplay().getValue().isEmpty()
                ? calculatorViewModel.getPreviousDisplay().getValue()
                : calculatorViewModel.getCalculatorDisplay().getValue();

        ThemeColorKey previousExactCalculationDisplayTextColor = ThemeColors.NEAREST_DENOMINATOR_PREVIOUS_CALCULATION_TEXT;
        FontStyle previousExactCalculationDisplayFonts = TextFontSpecs.currentCalculationText;
        this.previousDisplay = new DisplayView(host, previousExactCalculationDisplayFonts, previousExactCalculationDisplayTextColor, true);
        equalsView = host.createTextView(previousExactCalculationDisplayFonts, previousExactCalculationDisplayTextColor, "previousExactEqualsView");
        ThemeColorKey currentExactCalculationDisplayTextColor = ThemeColors.CURRENT_CALCULATION_TEXT;
        FontStyle currentExactCalculationDisplayFonts = TextFontSpecs.currentCalculationText;
        this.currentDisplay = new DisplayView(host, currentExactCalculationDisplayFonts, currentExactCalculationDisplayTextColor, true);

        ExactLayoutBase layOut = new ExactLayoutBase(null, "ExactLayout");
        Tracker previousCalculationDisplay = previousDisplay.createLayout(calcModel, true, "PreviousExactCalculationDisplay");
        previousCalculationDisplay.scale(100, 100);
        Tracker currentCalculationDisplay = this.currentDisplay.createLayout(calcModel, true, "CurrentExactCalculationDisplay");
        currentCalculationDisplay.scale(100, 100);
        TransitionItem textMetrics = host.createLayout(false);
        Tracker vertical = new Tracker(textMetrics);

        previousCalculationDisplay.scale(100, 100);
        vertical.add(previousCalculationDisplay);
        // The equals label is scaled to 100 by 85, unlike the other views at 100 by 100, and gets
        // spacing 3 above it.
        this.equalsView.scale(100, 85);

        vertical.add(Spacing.spaceAbove(equalsView, 3));
        currentCalculationDisplay.scale(100, 100);
        vertical.add(currentCalculationDisplay);
        vertical.scale(100, 100);
        BaseLayoutElement equationContent = calcModel.createView(vertical);
        equationContent.scale(100, 100);

        this.content = equationContent;
        // Only the inset differs by orientation, 3.5 in landscape and 5 in portrait; the spacing
        // above is 3 in both.
        if (landscape) {
            layOut.add(Spacing.spaceAbove(Spacing.inset(content, 3.5F), 3));
        } else {
            layOut.add(Spacing.spaceAbove(Spacing.inset(content, 5), 3));
        }
        layOut.scale(100, 100);
        // The inner layout is added to this panel last, after all its children are built and
        // scaled.
        add(layOut);
    }
}
