package unnamed;

/**
 * The views of an ExponentLayout in one row: sign, number, "×", "10", then the exponent's sign and
 * digits raised at the top of the row.
 */
public class ExponentView {
    public final Tracker row;

    public ExponentView(LayoutFactory factory, ValueProvider2 layout) {
        this.row = factory.getStore("ExponentView", false);
        this.row.add(layout.getFirst().scale(100f, 100f));
        this.row.add(layout.getSecond().scale(100f, 100f));
        this.row.add(layout.getThird().scale(100f, 100f));
        this.row.add(layout.getFifth().scale(100f, 100f));
        // The row lines its items up at the top, so the lower exponent items stand raised.
        this.row.add(layout.getFourth().scale(100f, 60f));
        this.row.add(layout.getSixth().scale(100f, 60f));
        this.row.scale(100f, 100f);
    }
}
