/*
 * Builds a display item whose view comes from the layout factory, falling back to a default name
 * when none is given.
 */
package unnamed;

public class CalculationDisplayItem extends BaseDisplayItem {

    public final LayoutFactory viewFactory;

    public CalculationDisplayItem(LayoutFactory viewFactory, String viewName) {
        this.viewFactory = viewFactory;
        CalculationDisplayView calculationDisplayView = viewFactory.getStore(
                !ExceptionUtils.isNullOrEmpty(viewName) ? viewName : "CalculationDisplayView", true);
        // The new view is scaled to 100 by 100 before it is stored in the inherited view field.
        calculationDisplayView.scale(100.0f, 100.0f);
        view = calculationDisplayView;
    }
}
