/*
 * Binds the grand-total key to the decimal entry view model's grand-total command; other owner
 * types fail the cast.
 */
package unnamed;

public class ToolbarItemSource extends ResultRenderer {

    public ToolbarItemSource(LayoutBuilder pool) {
        super(pool, KeyBinding.grandTotal);
    }

    @Override
    public final Binding createRenderer(CalculatorBindings owner) {
        return ((DecimalEntryViewModel) owner).grandTotalCommand;
    }
}
