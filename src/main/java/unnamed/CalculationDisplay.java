package unnamed;

/**
 * The texts and the two values of a pending calculation, e.g. "1/2" "+" "1/3" "=": the text
 * before the first value, the first value, the text between them, the second value and the text
 * after it, as the reminder format of the action places them.
 */
public class CalculationDisplay {
    public final Navigator navigator;
    public final TextLabelView operation;
    public final ExponentLayout expression;
    public final TextLabelView totalValue;
    public final ExponentLayout totalDelimiter;
    public final TextLabelView equalsSign;

    public CalculationDisplay(LayoutBuilder builder, Navigator navigator, ThemeColorKey color) {
        this.navigator = navigator;
        FontSpec font = TextFontSpecs.reminderSansText;
        this.operation = builder.createTextView(font, color, "ReminderPrefix");
        this.expression = new ExponentLayout(builder, font, color);
        this.totalValue = builder.createTextView(font, color, "ReminderMiddle");
        this.totalDelimiter = new ExponentLayout(builder, font, color);
        this.equalsSign = builder.createTextView(font, color, "ReminderSuffix");
    }

    /**
     * Shows the action's reminder; an empty action clears every view. True if any view changed.
     */
    public final boolean display(Store action) {
        if (action.isEmpty()) {
            return this.operation.setText("") | this.expression.isEnabled() | this.totalValue.setText("")
                    | this.totalDelimiter.isEnabled() | this.equalsSign.setText("");
        }
        PlaceholderText text = action.query(this.navigator);
        return this.operation.setText(text.getPrefix()) | show(this.expression, text.getFirstSegment())
                | this.totalValue.setText(text.getMiddleText()) | show(this.totalDelimiter, text.getSecondSegment())
                | this.equalsSign.setText(text.getSuffix());
    }

    public static boolean show(ExponentLayout layout, DisplayValue value) {
        return value instanceof Labeled ? layout.accepts((Labeled) value) : layout.updateFromExpression((Expression) value);
    }
}
