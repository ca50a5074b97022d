package unnamed;

/**
 * Stacks the previous calculation, an equals label and the current calculation, wrapped in one
 * padded container.
 */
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
        // When the exact result is empty, the panel falls back to the plain result.
        this.exactResult = ((DisplaySnapshot) calculatorViewModel.getExactResult().getValue()).isEmpty()
                ? (DisplaySnapshot) calculatorViewModel.getResult().getValue()
                : (DisplaySnapshot) calculatorViewModel.getExactResult().getValue();

        ThemeColor previousExactCalculationDisplayTextColor = ThemeColors.NEAREST_DENOMINATOR_PREVIOUS_CALCULATION_TEXT;
        FontStyle previousExactCalculationDisplayFonts = ThemeFonts.currentCalculationText;
        // The previous display and the equals label use the same previous-calculation font and
        // colour.
        this.previousDisplay = new DisplayView(host, previousExactCalculationDisplayFonts, previousExactCalculationDisplayTextColor, true);
        equalsView = host.createLabel(previousExactCalculationDisplayFonts, previousExactCalculationDisplayTextColor, "previousExactEqualsView");
        ThemeColor currentExactCalculationDisplayTextColor = ThemeColors.CURRENT_CALCULATION_TEXT;
        FontStyle currentExactCalculationDisplayFonts = ThemeFonts.currentCalculationText;
        this.currentDisplay = new DisplayView(host, currentExactCalculationDisplayFonts, currentExactCalculationDisplayTextColor, true);

        // Inner container that becomes this panel's only child.
        ExactLayoutBase layOut = new ExactLayoutBase(null, "ExactLayout");
        DisplayElement previousCalculationDisplay = previousDisplay.createDisplay(calcModel, true, "PreviousExactCalculationDisplay");
        previousCalculationDisplay.setSize(100, 100);
        DisplayElement currentCalculationDisplay = this.currentDisplay.createDisplay(calcModel, true, "CurrentExactCalculationDisplay");
        currentCalculationDisplay.setSize(100, 100);
        TextMetrics textMetrics = host.createTextMetrics(false);
        Tracker vertical = new Tracker(textMetrics);

        previousCalculationDisplay.setSize(100, 100);
        vertical.addChild(previousCalculationDisplay);
        ((SizedView) this.equalsView).setSize(100, 85);

        // The stack order is previous display, padded equals label, then current display.
        vertical.addChild(LayoutDecorators.withPadding(equalsView, 3));
        currentCalculationDisplay.setSize(100, 100);
        vertical.addChild(currentCalculationDisplay);
        vertical.setSize(100, 100);
        BaseLayoutElement equationContent = calcModel.wrap(vertical);
        equationContent.setSize(100, 100);

        this.content = equationContent;
        // Landscape uses a 3.5 margin and portrait uses 5. Padding is 3 in both.
        if (landscape) {
            layOut.addChild(LayoutDecorators.withPadding(LayoutDecorators.withMargin(content, 3.5F), 3));
        } else {
            layOut.addChild(LayoutDecorators.withPadding(LayoutDecorators.withMargin(content, 5), 3));
        }
        layOut.setSize(100, 100);
        addChild(layOut);
    }
}
