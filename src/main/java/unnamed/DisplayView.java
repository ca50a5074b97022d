package unnamed;

/**
 * A calculation drawn on one line: first operand, operation sign and second operand, in the font and
 * the theme's colour it is made with. createLayout places its views in a row; display writes a
 * calculation into them.
 */
public class DisplayView {
    public final ExponentLayout left;
    public final TextLabelView operation;
    public final ExponentLayout right;
    /**
     * Whether the operation sign gets a gap on each side.
     */
    public final boolean spaced;

    public DisplayView(LayoutBuilder builder, FontSpec font, ThemeColorKey color, boolean spaced) {
        this.left = new ExponentLayout(builder, font, color);
        this.operation = builder.createTextView(font, color, "Operation");
        this.right = new ExponentLayout(builder, font, color);
        this.spaced = spaced;
    }

    /**
     * The row of the views, a store of the factory (with a view of its own when withView is set).
     */
    public final Tracker createLayout(LayoutFactory factory, boolean withView, String name) {
        Tracker row = factory.getStore(name, withView);
        row.add(new ExponentView(factory, this.left).row);
        SceneItem sign = this.operation.scale(100.0f, 100.0f);
        row.add(this.spaced ? Spacing.spaceBefore(Spacing.spaceAfter(sign, 15.0f), 15.0f) : sign);
        row.add(new ExponentView(factory, this.right).row);
        return row;
    }

    /**
     * True when any view's text changed.
     */
    public final boolean display(DisplaySnapshot calculation) {
        return CalculationDisplay.show(this.left, PresenterFactory.createPresenter(calculation.getLeft()))
                | this.operation.setText(calculation.getOperation().getSign())
                | CalculationDisplay.show(this.right, PresenterFactory.createPresenter(calculation.getRight()));
    }
}
