/*
 * Handles the result of the alternative-billing-only dialog shown by ProxyBillingActivityV2. It
 * derives a billing response code from the returned intent and sends that code, with the intent's
 * extras, to the activity's result receiver if one is set. It passes a message to zzc.zzo for any
 * outcome other than success, and then always finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzc;

public final class AlternativeBillingResultHandler implements ResultHandler {

    public final ProxyBillingActivityV2 activity;

    public AlternativeBillingResultHandler(ProxyBillingActivityV2 proxyBillingActivityV2) {
        super();
        this.activity = proxyBillingActivityV2;
    }

    @Override
    public final void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        ProxyBillingActivityV2 proxyActivity = this.activity;
        proxyActivity.getClass();
        int resultCode = result.a;
        Intent data = result.b;
        // The receiver gets this billing code, not the activity result code; both codes go into
        // the message.
        int responseCode = zzc.zzi(data, "ProxyBillingActivityV2").a;
        StringBuilder dialogMessage = new StringBuilder("Alternative billing only dialog finished with resultCode ");
        dialogMessage.append(resultCode).append(" and billing's responseCode: ").append(responseCode);
        String dialogMessageString = dialogMessage.toString();
        ResultReceiver resultReceiver = proxyActivity.e;
        if (resultReceiver != null) {
            Bundle extras;
            if (data == null) {
                extras = null;
            } else {
                extras = data.getExtras();
            }

            resultReceiver.send(responseCode, extras);
        }

        // -1 is Activity.RESULT_OK and 0 is the billing library's OK code, so the message is
        // passed on only when either one differs.
        if (resultCode != -1 || responseCode != 0) {

            zzc.zzo("ProxyBillingActivityV2", dialogMessageString);
        }

        proxyActivity.finish();
    }
}
