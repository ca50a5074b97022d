/*
 * Shows one history step as a single row, first operand, operation sign and second operand, inside
 * a measured view wrapper. The constructor builds the tree and lays it out once. applyState
 * refreshes the three texts from a HistoryEntry and lays out again only when one of them changed.
 * stepValue picks how an operand is rendered.
 */
package unnamed;

public class StepsPanel extends LayoutRowBase {
    public final LayoutBuilder layoutFactory;
    public final LayoutFactory measurer;
    public final ValueRow firstInput;
    public final TextLabelView operationValue;
    public final ValueRow secondInput;

    public StepsPanel(TransitionItem layoutParent, LayoutBuilder layoutFactory, LayoutFactory measurer, FeatureFlags proFeatureFlags, float f, float f2) {
        this.layoutFactory = layoutFactory;
        this.measurer = measurer;

        operationValue = layoutFactory.createTextView(TextFontSpecs.stepsFractionText,
                ThemeColors.CURRENT_CALCULATION_TEXT, "operation");

        firstInput = new ValueRow(measurer, new ExponentLayout(layoutFactory, TextFontSpecs.stepsFractionText,
                ThemeColors.CURRENT_CALCULATION_TEXT));
        secondInput = new ValueRow(measurer, new ExponentLayout(layoutFactory, TextFontSpecs.stepsFractionText,
                ThemeColors.CURRENT_CALCULATION_TEXT));

        final boolean isPro = proFeatureFlags.isEnabled();

        final LinearLayoutContainer content = new LinearLayoutContainer(layoutParent, "StepsContent");

        Tracker rowLayout = new Tracker(layoutFactory.createLayout(false), "StepsRow");
        firstInput.scale(100, 100);
        rowLayout.add(firstInput);
        // With pro features the sign is placed at y 16.75 with a height of 60 in a 100 x 100
        // frame; without them it is scaled to 85 high in the row.
        if (isPro) {
            PositionedLayout signLayoutPlaceholder = LayoutHelpers.position(operationValue,
                    100, 100, 0, 16.75f, 100, 60);
            rowLayout.add(signLayoutPlaceholder);
        } else {
            operationValue.scale(100, 85);
            rowLayout.add(operationValue);
        }
        secondInput.scale(100, 100);
        rowLayout.add(secondInput);

        final ExactLayoutBase rootItem = new ExactLayoutBase(layoutFactory.createLayout(false), "StepsRootItem");
        rowLayout.scale(100, 100);
        rootItem.add(rowLayout);
        rootItem.scale(100, 100);

        BaseLayoutElement viewWrapper = measurer.createView(rootItem);
        // The wrapper's 95 width plus the 5 added after it makes 100 across.
        viewWrapper.scale(95, 100);

        content.add(Spacing.spaceAbove(
                Spacing.inset(Spacing.spaceAfter(viewWrapper, 5), 7), -7));

        // The content becomes this panel's contentView with dimensions f x f2, and then the first
        // layout pass runs.
        this.contentView = content;
        content.setView(null);
        this.contentView.setTransform(new Dimensions(f, f2));
        updateLayout();
    }

    @Override
    public final boolean applyState(HistoryEntry event) {
        // Each update call sits before the ||, so all three run even after one has reported a
        // change; swapping the operands would skip the later updates.
        boolean changes = firstInput.updateText(stepValue(event.getSettings().getLeft()));
        changes = operationValue.setText(event.getSettings().getOperation().getSign()) || changes;
        changes = secondInput.updateText(stepValue(event.getSettings().getRight())) || changes;
        if (changes) {
            updateLayout();
        }

        return changes;
    }

    /**
     * A step's fraction shows its parts as recorded, e.g. "(91146+66263)" over "737": a step's
     * text is no entered number, so MixedFraction's limit of 10 digits a part (Error) is not its.
     */
    public static DisplayValue stepValue(Collection2 operand) {
        // Operands not marked decimal go to PresenterFactory. The others are composed from their
        // whole, numerator and denominator; a leading minus is split off as the sign, stripSign
        // gives the rest, and the third part is empty.
        if (!operand.isDecimal()) {
            return PresenterFactory.createPresenter(operand);
        }
        DecimalValueSource value = (DecimalValueSource) operand;
        String text = FractionText.compose(value.getWhole(), value.getNumerator(), value.getDenominator());
        return new NumberDisplayValue(text.startsWith("-") ? "-" : "", MixedFraction.stripSign(text), "");
    }
}
