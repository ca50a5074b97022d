/*
 * Supplies the purchase screen's configuration by reading the KEY_CONFIG parcelable from the
 * activity's intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;

import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;

public final class PurchaseConfigProvider implements ValueProducer {
    
    public final PurchaseActivity activity;
    
    public PurchaseConfigProvider(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        PurchaseActivity.Companion companion = PurchaseActivity.Companion;
        Intent acivtiyIntent = this.activity.getIntent();
        Parcelable purchaseConfig = IntentUtilsKt.getParcelable(acivtiyIntent, "KEY_CONFIG", PurchaseConfig.class);
        // A missing value is reported through ErrorReporter; if report returns, the method then
        // returns null.
        if (purchaseConfig == null) {
            ErrorReporter.report("Intent does not contain a parcelable value with the key: KEY_CONFIG.");
        }
        return (PurchaseConfig) purchaseConfig;
    }
    
}
