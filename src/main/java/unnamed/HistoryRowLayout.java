/*
 * Builds a history row that shows a calculation as operand, operation, operand, equals sign and
 * result, and keeps two alternative panels of it. The constructor puts both panels under one
 * content item. Panel1 lays the values out in two rows with a divider between them. Panel2 stacks
 * each value on its own line, beside a separate column for the operation and equals signs, and it
 * starts hidden. applyState writes a HistoryEntry into panel1. Only when something changed does it
 * re-lay panel1 out at a reduced vertical offset, measure it, and switch to panel2 if panel1 comes
 * out too wide.
 */
package unnamed;

public class HistoryRowLayout extends LayoutRowBase {
    public final LayoutBuilder styles;
    public final RowLayout valuesColumn1;
    public final DecimalDisplayRow operand1Value;
    public final TextLabelView operation1Text;
    public final DecimalDisplayRow operand2Value;
    public final ValueRow resultValue;
    public final TextLabelView equals1Text;
    public final HistoryPanel historyPanel1;
    public final RowLayout operationsColumn2;
    public final TextLabelView operation2Text;
    public final RowLayout valuesColumn2;
    public final DecimalDisplayRow operand1Value2;
    public final DecimalDisplayRow operand2Value2;
    public final ValueRow resultValue2;
    public final HistoryPanel historyPanel2;
    public final TextLabelView equals2Text;
    /**
     * The offsets of the content item's transform; applyState uses offsetY unchanged for panel2
     * and times 0.75 for panel1.
     */
    public final float offsetX;
    public final float offsetY;

    public HistoryRowLayout(TransitionItem loader, LayoutBuilder styles, LayoutFactory wireFactory, float offsetX, float offsetY) {
        this.styles = styles;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        
        // Each panel gets its own set of five widgets built from the same font and colors, so a
        // switch to panel2 needs every value written a second time.
        ThemeColorKey operationColor = ThemeColors.HISTORY_OPERATION_TEXT;
        FontSpec textSpec = TextFontSpecs.historyText;

        this.operation1Text = styles.createTextView(textSpec, operationColor, "operation1");
        this.equals1Text = styles.createTextView(textSpec, operationColor, "equals1");
        ThemeColorKey textColor = ThemeColors.HISTORY_TEXT;
        this.operand1Value = new DecimalDisplayRow(wireFactory, styles, textSpec, textColor);
        this.operand2Value = new DecimalDisplayRow(wireFactory, styles, textSpec, textColor);

        ThemeColorKey resultColor = ThemeColors.HISTORY_RESULT_TEXT;
        this.resultValue = new ValueRow(wireFactory, new ExponentLayout(styles, textSpec, resultColor));

        this.operation2Text = styles.createTextView(textSpec, operationColor, "operation2");
        this.equals2Text = styles.createTextView(textSpec, operationColor, "equals2");
        this.operand1Value2 = new DecimalDisplayRow(wireFactory, styles, textSpec, textColor);
        this.operand2Value2 = new DecimalDisplayRow(wireFactory, styles, textSpec, textColor);
        this.resultValue2 = new ValueRow(wireFactory, new ExponentLayout(styles, textSpec, resultColor));

        ExactLayoutBase historyContent = new ExactLayoutBase(loader, "HistoryContent");
        // Both panels go into this one container, and only their visibility decides which one is
        // seen.
        LinearLayoutContainer historyPanels = new LinearLayoutContainer(null, null);

        Tracker historyColumns1 = new Tracker(null, "HistoryColumns1");

        ValueRow result2 = this.resultValue2;
        RowLayout valuesColumn11 = new RowLayout(null, "ValuesColumn1", Alignment.CenterRight);
        this.valuesColumn1 = valuesColumn11;
        
        Tracker operandRow1 = new Tracker(null, "Row1");
        DecimalDisplayRow operand1Value11 = this.operand1Value;
        operand1Value11.scale(100.0f, 100.0f);
        operandRow1.add(operand1Value11);
        
        TextLabelView operation1 = this.operation1Text;
        operation1.scale(75.0f, 92.0f);
        // The operation label is wrapped three times: 27 of spacing after, 5 above, then 27
        // before; the equals label in the second row gets the same side spacing with 4 above.
        SceneItem operation1WithMargin = Spacing.spaceAfter(this.operation1Text, 27.0f);
        SceneItem operation1Offset = Spacing.spaceAbove(operation1WithMargin, 5.0f);
        operandRow1.add(Spacing.spaceBefore(operation1Offset, 27.0f));
        
        DecimalDisplayRow operand2Value11 = this.operand2Value;
        operand2Value11.scale(100.0f, 100.0f);
        operandRow1.add(operand2Value11);
        operandRow1.scale(100.0f, 33.0f);
        valuesColumn11.add(operandRow1);

        ThemeColorKey dividerColor = ThemeColors.HISTORY_DIVIDER;
        SceneItem divider1 = new ImageElement(styles.createImage(dividerColor));
        divider1.scale(100.0f, 1.0f);
        valuesColumn11.add(divider1);

        Tracker equalsRow1 = new Tracker(null, "Row2");
        TextLabelView equals1 = this.equals1Text;
        TextLabelView equals1Label = equals1;
        equals1Label.scale(75.0f, 94.0f);
        SceneItem equals1WithMargin = Spacing.spaceAfter(equals1, 27.0f);
        SceneItem equals1Offset = Spacing.spaceAbove(equals1WithMargin, 4.0f);
        equalsRow1.add(Spacing.spaceBefore(equals1Offset, 27.0f));
        
        ValueRow results1 = this.resultValue;
        results1.scale(100.0f, 100.0f);
        equalsRow1.add(results1);
        equalsRow1.scale(100.0f, 33.0f);
        valuesColumn11.add(equalsRow1);

        valuesColumn11.scale(100.0f, 100.0f);
        historyColumns1.add(valuesColumn11);

        HistoryPanel panel1 = new HistoryPanel(historyColumns1, Alignment.CenterRight);
        panel1.scale(100.0f, 100.0f);
        historyPanel1 = panel1;

        Tracker historyColumns2 = new Tracker(null, "HistoryColumns2");

        RowLayout operations2 = new RowLayout(null, "OperationsColumn2", Alignment.CenterRight);
        this.operationsColumn2 = operations2;
        
        // The 31 spacer before the operation label and the 34 given to each label sit beside
        // values scaled to 33 each in the values column next to them.
        Tracker opSpacer = new Tracker();
        opSpacer.scale(100.0f, 31.0f);
        operations2.add(opSpacer);
        
        TextLabelView operation2Label = this.operation2Text;
        operation2Label.scale(100.0f, 34.0f);
        this.operationsColumn2.add(operation2Label);
        
        TextLabelView equals2Label = this.equals2Text;
        equals2Label.scale(100.0f, 34.0f);
        this.operationsColumn2.add(equals2Label);
        
        SpacerItem opDivider = new SpacerItem();
        opDivider.scale(100.0f, 0.88f);
        this.operationsColumn2.add(opDivider);

        operations2.scale(100.0f, 100.0f);
        historyColumns2.add(operations2);
        
        SpacerItem middleDivider = new SpacerItem();
        middleDivider.scale(9.5f, 100.0f);
        historyColumns2.add(middleDivider);

        RowLayout valuesColumn21 = new RowLayout(null, "ValuesColumn2", Alignment.CenterRight);
        this.valuesColumn2 = valuesColumn21;
        
        DecimalDisplayRow op1Value2 = this.operand1Value2;
        op1Value2.scale(100.0f, 33.0f);
        valuesColumn21.add(op1Value2);
        
        DecimalDisplayRow op2Value2 = this.operand2Value2;
        op2Value2.scale(100.0f, 33.0f);
        // Operand2 and the result get negative top spacing (-6.5 and -4.0), while panel1 adds
        // spacing only around its signs.
        SceneItem op2Left = Spacing.spaceAbove(op2Value2, -6.5f);
        valuesColumn21.add(op2Left);
        
        SceneItem divider2 = new ImageElement(styles.createImage(dividerColor));
        divider2.scale(100.0f, 1.0f);
        valuesColumn21.add(divider2);
        
        result2.scale(100.0f, 33.0f);
        SceneItem resultLeft = Spacing.spaceAbove(result2, -4.0f);
        valuesColumn21.add(resultLeft);
        
        valuesColumn21.scale(100.0f, 100.0f);
        historyColumns2.add(valuesColumn21);
        
        HistoryPanel panel2Spec = new HistoryPanel(historyColumns2, Alignment.CenterRight);
        panel2Spec.scale(100.0f, 100.0f);
        this.historyPanel2 = panel2Spec;

        historyPanels.add(panel1);
        historyPanels.add(historyPanel2);
        // Panel2 starts hidden, so panel1 is the one shown until applyState finds it too wide.
        historyPanel2.setVisibility(Visibility.GONE);
        historyPanels.scale(100.0f, 100.0f);
        historyContent.add(historyPanels);
        
        this.contentView = historyContent;
        historyContent.setView(null);
        // The offsets are set before the first updateLayout, so the initial layout is measured
        // with them.
        contentView.setTransform(new Dimensions(offsetX, offsetY));
        updateLayout();
    }

    @Override
    public final boolean applyState(HistoryEntry entry) {
        // Both operands must be Collection2 instances, or the casts below throw
        // ClassCastException.
        Object first = entry.getSettings().getLeft();
        Object second = entry.getSettings().getRight();
        DisplayValue operand1 = PresenterFactory.createPresenter((Collection2) first);
        DisplayValue operand2 = PresenterFactory.createPresenter((Collection2) second);
        DisplayValue result = PresenterFactory.createPresenter(entry.getValue());
        String operation = entry.getSettings().getOperation().getSign();
        // The percentage is passed only for a PercentOperand. Other operands get null.
        DisplayValue operand1String = first instanceof PercentOperand ? PresenterFactory.createPresenter(((PercentOperand) first).percentage) : null;
        DisplayValue operand2String = second instanceof PercentOperand ? PresenterFactory.createPresenter(((PercentOperand) second).percentage) : null;

        // The non-short-circuit | runs all five updates even after one of them reports a change,
        // so every panel1 widget is written, and changed is true if any of them changed.
        boolean changed = this.operand1Value.updateText(operand1, operand1String)
                | this.operand2Value.updateText(operand2, operand2String)
                | this.resultValue.updateText(result)
                | this.operation1Text.setText(operation)
                | this.equals1Text.setText("=");

        if (changed) {
            SceneItem scrollOverride = this.contentView;
            // Panel1 is measured with the vertical offset cut to three quarters: an offsetY of 40
            // becomes 30, while offsetX stays as given.
            scrollOverride.setTransform(new Dimensions(this.offsetX, this.offsetY * 0.75f));
            RowLayout layout1 = this.valuesColumn1;
            // Each child of valuesColumn1 gets a new transform, Dimensions(0, its current height),
            // so an earlier first component does not carry into the relayout.
            for (SceneItem child : layout1.new ChildIterable(layout1.entries)) {
                float offsetX = child.getTransform().height;
                child.setTransform(new Dimensions(0.0f, offsetX));
            }
            // The layout must be recomputed before valuesColumn1's width is read, or the
            // comparison below would use stale sizes.
            this.updateLayout();
            // Example: if the column measures 320 wide and the content transform is 300 wide,
            // panel2 is used; at 300 or less, panel1 stays.
            float layouY = this.valuesColumn1.offset.width;
            float contentY = this.contentView.getTransform().width;
            HistoryPanel scrollUp = this.historyPanel2;
            HistoryPanel scrollDown = this.historyPanel1;
            Visibility visible = Visibility.VISIBLE;
            Visibility gone = Visibility.GONE;
            // If panel1's values column comes out wider than the content, panel2 is filled and shown
            // instead, with the full offsetY restored. Panel2's widgets are written only here, so
            // they can hold older text while hidden.
            if (layouY > contentY) {
                this.operand1Value2.updateText(operand1, operand1String);
                this.operand2Value2.updateText(operand2, operand2String);
                this.resultValue2.updateText(result);
                this.operation2Text.setText(operation);
                this.equals2Text.setText("=");

                this.contentView.setTransform(new Dimensions(this.offsetX, this.offsetY));
                // Both panel2 columns get the same reset to Dimensions(0, current height) before
                // the second relayout.
                RowLayout layout2 = this.valuesColumn2;
                for (SceneItem child : layout2.new ChildIterable(layout2.entries)) {
                    float offsetX = child.getTransform().height;
                    child.setTransform(new Dimensions(0.0f, offsetX));
                }

                RowLayout layout3 = this.operationsColumn2;
                for (SceneItem child : layout3.new ChildIterable(layout3.entries)) {
                    float offsetX = child.getTransform().height;
                    child.setTransform(new Dimensions(0.0f, offsetX));
                }

                // The layout is recomputed again, so panel2's new text and the restored offset are
                // measured before panel2 is shown.
                this.updateLayout();
                scrollDown.setVisibility(gone);
                scrollUp.setVisibility(visible);
            } else {
                // Panel1 is made visible again here, which undoes an earlier switch to panel2 once
                // the values fit.
                scrollDown.setVisibility(visible);
                scrollUp.setVisibility(gone);
            }

        }

        // When nothing changed, layout, offsets and visibility are left as the previous call set
        // them.
        return changed;
    }
}
