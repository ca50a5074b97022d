package unnamed;

/**
 * The row of pro-mode buttons at the top left of the alternate layout: the pro keys (GT, RATE,
 * TAX-, TAX+) laid out wide; it starts invisible and shows with the pro keys
 * (CalculatorMainActivity.setProItemsVisible).
 */
public class ProModeButtons extends ProButtonsLayout implements ProButtonsWideLayout {
    public final SceneItem buttonRow;

    public ProModeButtons(LayoutBuilder builder, TaxSettings options) {
        super(builder, options);
        this.buttonRow = this.layout;
    }
}
