package unnamed;

import com.zenrolio.foundation.crosspromotion.CrossPromoApp;

/**
 * One app of the drawer's cross-promotion list.
 */
public class CalculatorDrawerItemData {
    public final CrossPromoApp app;

    public CalculatorDrawerItemData(CrossPromoApp app) {
        this.app = app;
    }
}
