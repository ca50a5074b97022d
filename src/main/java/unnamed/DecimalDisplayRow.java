/*
 * Shows a history value as its digits, optionally followed by a second value in parentheses with a
 * percent sign. The constructor builds the views, shrinks the bracket and percent glyphs to 0.8 of
 * the text scale, and adds them to one group in display order; updateText fills them and reports
 * any change.
 */
package unnamed;

public class DecimalDisplayRow extends LayoutNode {

    public final ValueRow closeParenRow;
    public final TextLabelView percentSign;
    public final TextLabelView closeParen;
    public final TextLabelView openParen;
    public final ValueRow digitsRow;

    public DecimalDisplayRow(
            LayoutFactory layoutFactory,
            LayoutBuilder layoutBuilder,
            FontSpec spans,
            ThemeColorKey paints) {
        Tracker group = layoutFactory.getStore("HistoryDecimalDisplay", false);

        digitsRow = new ValueRow(layoutFactory, new ExponentLayout(layoutBuilder, spans, paints));
        openParen = layoutBuilder.createTextView(spans, paints, "OpenParenthesis");
        closeParenRow = new ValueRow(layoutFactory, new ExponentLayout(layoutBuilder, spans, paints));
        percentSign = layoutBuilder.createTextView(spans, paints, "PercentSign");
        closeParen = layoutBuilder.createTextView(spans, paints, "CloseParenthesis");

        openParen.textScale = 0.8f;
        percentSign.textScale = 0.8f;
        closeParen.textScale = 0.8f;

        digitsRow.scale(100.0f, 100.0f);
        group.add(digitsRow);

        openParen.scale(100.0f, 85.0f);
        // The open parenthesis gets trailing space and a minimum width of 20.
        group.add(new MinWidthItem(Spacing.spaceAfter(openParen, 15.0f), 20.0f));

        closeParenRow.scale(100.0f, 100.0f);
        group.add(closeParenRow);

        // Sits after the second value, so a second value of 5 reads "(5%)".
        percentSign.scale(100.0f, 85.0f);
        group.add(Spacing.spaceAfter(percentSign, 15.0f));

        closeParen.scale(100.0f, 85.0f);
        group.add(Spacing.spaceAfter(closeParen, 15.0f));

        root = group;
    }

    public final boolean updateText(DisplayValue expr, DisplayValue expr2) {
        // The non-short-circuit | updates every view even after one reports a change, where ||
        // would leave later views stale. With expr2 null the three symbols become empty, e.g. "12"
        // alone; with a second value of 5 the row reads "12 (5%)".
        return digitsRow.updateText(expr)
                | openParen.setText(expr2 != null ? "(" : "")
                | percentSign.setText(expr2 != null ? "%" : "")
                | closeParen.setText(expr2 != null ? ")" : "")
                | closeParenRow.updateText(expr2);
    }
}
