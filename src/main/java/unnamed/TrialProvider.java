/*
 * Supplies the trial products through a single getter taking no arguments.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.subscription.model.TrialProducts;

public interface TrialProvider {
    public TrialProducts getTrialProducts();
}
