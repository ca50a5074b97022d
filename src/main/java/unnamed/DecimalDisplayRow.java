package unnamed;

/**
 * The row lays out as the first number, "(", the second number, "%" and ")". For example, 200 and
 * 15 read "200(15%)".
 */
public class DecimalDisplayRow extends CompositeDisplay {

    public final FormattedNumberView closeParenRow;
    public final EqualsView percentSign;
    public final EqualsView closeParen;
    public final EqualsView openParen;
    public final FormattedNumberView digitsRow;

    public DecimalDisplayRow(
            LayoutFactory layoutFactory,
            LayoutBuilder layoutBuilder,
            TextSpans spans,
            TextPaints paints) {
        LayoutGroup group = layoutFactory.getStore("HistoryDecimalDisplay", false);

        digitsRow = new FormattedNumberView(layoutFactory, new ExponentLayout(layoutBuilder, spans, paints));
        openParen = layoutBuilder.createLabel(spans, paints, "OpenParenthesis");
        closeParenRow = new FormattedNumberView(layoutFactory, new ExponentLayout(layoutBuilder, spans, paints));
        percentSign = layoutBuilder.createLabel(spans, paints, "PercentSign");
        closeParen = layoutBuilder.createLabel(spans, paints, "CloseParenthesis");

        ((TextLabelView) openParen).textScale = 0.8f;
        ((TextLabelView) percentSign).textScale = 0.8f;
        ((TextLabelView) closeParen).textScale = 0.8f;

        digitsRow.setSize(100.0f, 100.0f);
        group.add(digitsRow);

        ((TextLabelView) openParen).setSize(100.0f, 85.0f);
        // Only the opening parenthesis gets a minimum width of 20 around its 15 margin.
        group.add(LayoutWrappers.withMinWidth(LayoutWrappers.withMargin(openParen, 15.0f), 20.0f));

        closeParenRow.setSize(100.0f, 100.0f);
        group.add(closeParenRow);

        ((TextLabelView) percentSign).setSize(100.0f, 85.0f);
        group.add(LayoutWrappers.withMargin(percentSign, 15.0f));

        ((TextLabelView) closeParen).setSize(100.0f, 85.0f);
        group.add(LayoutWrappers.withMargin(closeParen, 15.0f));

        root = group;
    }

    public final boolean updateText(DisplayValue expr, DisplayValue expr2) {
        // The non-short-circuit | makes every part update even after an earlier one reports a
        // change. It returns true if any part changed. A null expr2 clears all three symbols.
        return digitsRow.setValue(expr)
                | openParen.setText(expr2 != null ? "(" : "")
                | percentSign.setText(expr2 != null ? "%" : "")
                | closeParen.setText(expr2 != null ? ")" : "")
                | closeParenRow.setValue(expr2);
    }
}
