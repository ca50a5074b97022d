package unnamed;

/**
 * A {@code ValueProvider2} that shows a number, optionally followed by a "×10" exponent part.
 */
public class ExponentLayout implements ValueProvider2 {
    /**
     * A shared stateless instance: its views are all null and its updates never change anything.
     */
    public static final EmptyCalculationLayout EMPTY = new EmptyCalculationLayout();

    public final TextLabelView sign;
    public final TextLabelView number;
    public final TextLabelView exponentMultiply;
    public final TextLabelView exponentSign;
    public final TextLabelView exponentBase;
    public final TextLabelView exponent;

    /**
     * Creates a new ExponentLayout with the specified font and color specifications.
     *
     * @param factory The layout builder used to create the view elements
     * @param font The font specification to use for text rendering
     * @param color The color specification to use for text rendering
     */
    public ExponentLayout(LayoutBuilder factory, FontSpec font, ThemeColorKey color) {
        this.sign = factory.createTextView(font, color, "sign");
        this.number = factory.createTextView(font, color, "number");
        this.exponentMultiply = factory.createTextView(font, color, "exponentMultiply");
        this.exponentBase = factory.createTextView(font, color, "exponentBase");
        this.exponentSign = factory.createTextView(font, color, "exponentSign");
        this.exponent = factory.createTextView(font, color, "exponent");

        this.number.textScale = 0.8f;
        this.exponentBase.textScale = 0.8f;
    }

    /**
     * Clears all views of this layout.
     *
     * @return true if any view was changed, false otherwise
     */
    @Override
    public final boolean isEnabled() {
        // Single | runs every setter, so all six views clear; the result says whether any actually
        // changed.
        boolean signChanged = this.sign.setText("");
        boolean numberChanged = this.number.setText("");
        boolean exponentMultiplyChanged = this.exponentMultiply.setText("");
        boolean exponentBaseChanged = this.exponentBase.setText("");
        boolean exponentSignChanged = this.exponentSign.setText("");
        boolean exponentChanged = this.exponent.setText("");

        return signChanged | numberChanged | exponentMultiplyChanged | exponentBaseChanged | exponentSignChanged | exponentChanged;
    }

    /**
     * Returns the sign view used to display the sign of the number.
     *
     * @return the sign view
     */
    @Override
    public final TextLabelView getFirst() {
        return this.sign;
    }


    /**
     * Shows the given value, with an exponent part when it has one.
     *
     * @param expression the value to display
     * @return true if any view was changed, false otherwise
     */
    @Override
    public final boolean accepts(final Labeled expression) {
        boolean signChanged = this.sign.setText(expression.getSign());
        // A placeholder value shows the placeholder text instead of its number.
        String numberValue = expression.isPlaceholder() ? CalculatorDisplay.PLACEHOLDER_TEXT : expression.getNumber();
        boolean numberChanged = this.number.setText(numberValue);

        // A null or empty label means no exponent, so the four exponent views are blanked.
        if (ExceptionUtils.isNullOrEmpty(expression.getLabel())) {
            // No exponent
            boolean exponentMultiplyChanged = this.exponentMultiply.setText("");
            boolean exponentBaseChanged = this.exponentBase.setText("");
            boolean exponentSignChanged = this.exponentSign.setText("");
            boolean exponentChanged = this.exponent.setText("");

            return signChanged | numberChanged | exponentMultiplyChanged | exponentBaseChanged | exponentSignChanged | exponentChanged;
        } else {
            // Exponent expression
            boolean exponentMultiplyChanged = this.exponentMultiply.setText("×");
            // E.g. sign "-", number "2.5", region "-" and label "3" fill the views with "-",
            // "2.5", "×", "10", "-", "3".
            boolean exponentBaseChanged = this.exponentBase.setText("10");
            // Only a region exactly equal to "-" shows a minus; any other region leaves the
            // exponent sign blank.
            boolean exponentSignChanged = this.exponentSign.setText(expression.getRegion().equals("-") ? "-" : "");
            boolean exponentChanged = this.exponent.setText(expression.getLabel());

            // The terms are already computed above, so their order here does not affect which
            // views update.
            return signChanged | numberChanged | exponentMultiplyChanged | exponentSignChanged | exponentBaseChanged | exponentChanged;
        }
    }

    /**
     * Returns the number view used to display the mantissa of the number.
     *
     * @return the number view
     */
    @Override
    public final TextLabelView getSecond() {
        return this.number;
    }

    /**
     * Returns the TextLabelView used to display the multiplication symbol in the exponent expression.
     *
     * @return the TextLabelView for the multiplication symbol
     */
    @Override
    public final TextLabelView getThird() {
        return this.exponentMultiply;
    }

    /**
     * Returns the TextLabelView used to display the sign of the exponent.
     *
     * @return the TextLabelView for the exponent sign
     */
    @Override
    public final TextLabelView getFourth() {
        return this.exponentSign;
    }

    /**
     * Returns the TextLabelView used to display the base of the exponent.
     *
     * @return the TextLabelView for the exponent base
     */
    @Override
    public final TextLabelView getFifth() {
        return this.exponentBase;
    }

    /**
     * Returns the TextLabelView used to display the exponent value.
     *
     * @return the TextLabelView for the exponent value
     */
    @Override
    public final TextLabelView getSixth() {
        return this.exponent;
    }

    /**
     * Updates this layout with the given expression.
     *
     * @param value the value to display
     * @return true if any field was changed, false otherwise
     */
    public final boolean updateFromExpression(Expression value) {
        // An Expression never shows an exponent part: the four exponent views are always cleared
        // here.
        boolean signChanged = this.sign.setText(value.getSign());
        boolean numberChanged = this.number.setText(value.getNumberText());

        boolean exponentMultiplyChanged = this.exponentMultiply.setText("");
        boolean exponentBaseChanged = this.exponentBase.setText("");
        boolean exponentSignChanged = this.exponentSign.setText("");
        boolean exponentChanged = this.exponent.setText("");

        return signChanged | numberChanged | exponentMultiplyChanged | exponentSignChanged | exponentBaseChanged | exponentChanged;
    }
}
