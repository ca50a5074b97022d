package unnamed;

/**
 * The TAX− key of the pro row: takes the tax out of the entry.
 */
public class ConvertButton extends ResultRenderer {

    public ConvertButton(LayoutBuilder builder) {
        super(builder, KeyBinding.taxMinus);
    }

    @Override
    public final Binding createRenderer(CalculatorBindings calculator) {
        return value -> ((CalculatorController) calculator).view.onTaxMinus();
    }
}
