package unnamed;

/**
 * The RATE key of the pro row: shows the tax rate of the settings.
 */
public class CurrencyButton extends ResultRenderer {

    public CurrencyButton(LayoutBuilder builder, TaxSettings options) {
        super(builder, KeyBinding.rate);
    }

    @Override
    public final Binding createRenderer(CalculatorBindings calculator) {
        return value -> ((CalculatorController) calculator).view.onTaxReset();
    }
}
