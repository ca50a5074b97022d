package unnamed;

/**
 * The TAX+ key of the pro row: adds the tax to the entry.
 */
public class PopupButton extends ResultRenderer {

    public PopupButton(LayoutBuilder builder) {
        super(builder, KeyBinding.taxPlus);
    }

    @Override
    public final Binding createRenderer(CalculatorBindings calculator) {
        return value -> ((CalculatorController) calculator).view.onTaxPlus();
    }
}
