/*
 * Builds one fixed-size row from five views: two DecimalDisplayRows for the operands, text views
 * for the sign and "=", and a ValueRow backed by an ExponentLayout for the result. They sit in a
 * Tracker, inside a HistoryPanel, inside an ExactLayoutBase. applyState fills them from a
 * HistoryEntry and lays the row out again only when a view reports a change.
 */
package unnamed;

/**
 * A history entry on one line, for the compact cards: first operand, operation, second operand,
 * "=" and the result, placed at the left or the right of the content area.
 */
public class CompactHistoryRowLayout extends LayoutRowBase {
    public final DecimalDisplayRow operand1Value;
    public final TextLabelView operationText;
    public final DecimalDisplayRow operand2Value;
    public final TextLabelView equalsText;
    public final ValueRow resultValue;

    public CompactHistoryRowLayout(TransitionItem loader, LayoutBuilder styles, LayoutFactory factory, float width, float height, boolean alignLeft) {
        FontSpec font = TextFontSpecs.historyText;
        this.operationText = styles.createTextView(font, ThemeColors.HISTORY_OPERATION_TEXT, "operation");
        this.equalsText = styles.createTextView(font, ThemeColors.HISTORY_OPERATION_TEXT, "equals");
        this.operand1Value = new DecimalDisplayRow(factory, styles, font, ThemeColors.HISTORY_TEXT);
        this.operand2Value = new DecimalDisplayRow(factory, styles, font, ThemeColors.HISTORY_TEXT);
        this.resultValue = new ValueRow(factory, new ExponentLayout(styles, font, ThemeColors.HISTORY_RESULT_TEXT));

        // The operation and "=" get the gaps and raise the history row gives them.
        Tracker row = new Tracker(null, "CompactRow");
        row.add(this.operand1Value.scale(100.0f, 100.0f));
        // The sign differs from the "=" line below only by a height scale of 92 instead of 94 and
        // a raise of 5 instead of 4.
        row.add(Spacing.spaceBefore(Spacing.spaceAbove(Spacing.spaceAfter(this.operationText.scale(75.0f, 92.0f), 27.0f), 5.0f), 27.0f));
        row.add(this.operand2Value.scale(100.0f, 100.0f));
        row.add(Spacing.spaceBefore(Spacing.spaceAbove(Spacing.spaceAfter(this.equalsText.scale(75.0f, 94.0f), 27.0f), 4.0f), 27.0f));
        row.add(this.resultValue.scale(100.0f, 100.0f));
        // alignLeft true gives CenterLeft and false gives CenterRight; no other alignment can be
        // chosen here.
        HistoryPanel panel = new HistoryPanel(row, alignLeft ? Alignment.CenterLeft : Alignment.CenterRight);
        panel.scale(100.0f, 100.0f);

        ExactLayoutBase content = new ExactLayoutBase(loader, "CompactHistoryContent");
        content.add(panel);
        this.contentView = content;
        content.setView(null);
        content.setTransform(new Dimensions(width, height));
        // Laid out once in the constructor so the row has its width and height before any entry is
        // applied.
        updateLayout();
    }

    @Override
    public final boolean applyState(HistoryEntry entry) {
        Collection2 first = entry.getSettings().getLeft();
        Collection2 second = entry.getSettings().getRight();
        // A percent operand also shows its percentage.
        DisplayValue firstPercent = first instanceof PercentOperand ? PresenterFactory.createPresenter(((PercentOperand) first).percentage) : null;
        // For an operand that is not a PercentOperand the percent presenter stays null, and
        // updateText gets null as its second value.
        DisplayValue secondPercent = second instanceof PercentOperand ? PresenterFactory.createPresenter(((PercentOperand) second).percentage) : null;
        // A single | rather than || makes all five views update even after one reports a change;
        // changed is true if any of them did.
        boolean changed = this.operand1Value.updateText(PresenterFactory.createPresenter(first), firstPercent)
                | this.operand2Value.updateText(PresenterFactory.createPresenter(second), secondPercent)
                | this.resultValue.updateText(PresenterFactory.createPresenter(entry.getValue()))
                | this.operationText.setText(entry.getSettings().getOperation().getSign())
                | this.equalsText.setText("=");
        // Layout is redone only when at least one view reported a change.
        if (changed) {
            updateLayout();
        }
        return changed;
    }
}
