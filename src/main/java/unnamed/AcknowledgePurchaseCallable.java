/*
 * Acknowledges one purchase through the billing service and reports the outcome to the listener,
 * cast to AcknowledgeResponseHandler, instead of through the return value, which is null on every
 * path. call checks, in order, that the connection is ready, that the purchase token is non-empty
 * and that acknowledgeSupported is set. The first check that fails is logged through logFailure
 * with 3 and a zzjd reason, handed to the listener, and ends the call. Only after all three pass
 * is the service read and called, and failures from that point go to handleServiceException.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable {
    public final BillingConnection billingConnection;
    public final AcknowledgeListener listener;
    public final AcknowledgeParams params;

    public AcknowledgePurchaseCallable(final BillingConnection billingConnection, final AcknowledgeListener listener, final AcknowledgeParams params) {
        this.billingConnection = billingConnection;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public final Object call() {
        final BillingConnection connection = this.billingConnection;
        final AcknowledgeListener listener = this.listener;
        final AcknowledgeParams params = this.params;
        // getClass() throws NullPointerException for a null connection here, before the try, so
        // that case is not caught by the handlers below.
        connection.getClass();
        final Bundle zzd;
        try {
            com.android.billingclient.api.a g;
            if (!connection.isReady()) {
                g = com.android.billingclient.api.b.j;
                connection.logFailure(3, g, zzjd.SERVICE_CONNECTION_NOT_READY);
                ((AcknowledgeResponseHandler) listener).onAcknowledgePurchaseResponse(g);
                return null;
            }
            if (TextUtils.isEmpty(params.purchaseToken)) {
                zzc.zzo("BillingClient", "Please provide a valid purchase token.");
                g = com.android.billingclient.api.b.g;
                connection.logFailure(3, g, zzjd.EMPTY_PURCHASE_TOKEN);
                ((AcknowledgeResponseHandler) listener).onAcknowledgePurchaseResponse(g);
                return null;
            }
            if (!connection.acknowledgeSupported) {
                g = com.android.billingclient.api.b.a;
                connection.logFailure(3, g, zzjd.API_VERSION_NOT_V9);
                ((AcknowledgeResponseHandler) listener).onAcknowledgePurchaseResponse(g);
                return null;
            }
            final zzap service;
            // The service is read once under the connection's lock and only the local copy is used
            // afterwards, so a later change to connection.service cannot slip in between the null
            // check and the call.
            synchronized (connection.lock) {
                service = connection.service;
            }
            // Unlike the three checks above, a null service goes through handleServiceException,
            // here with no exception to pass.
            if (service == null) {
                connection.handleServiceException(listener, com.android.billingclient.api.b.j, zzjd.SERVICE_RESET_TO_NULL, null);
                return null;
            }
            final String packageName = connection.context.getPackageName();
            final String purchaseToken = params.purchaseToken;
            final String versionName = connection.versionName;
            final String sessionId = connection.sessionId;
            final long startTime = connection.startTime;
            final int cachedValue = zzc.zza;
            final Bundle bundle = new Bundle();
            zzc.zzc(bundle, versionName, sessionId, startTime);
            zzd = service.zzd(9, packageName, purchaseToken, bundle);
        }
        catch (DeadObjectException ex) {
            // DeadObjectException is caught before the general Exception so it is reported with
            // b.j, the same result used when the connection is not ready, while any other failure
            // gets b.h; both log ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION.
            connection.handleServiceException(listener, com.android.billingclient.api.b.j, zzjd.ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION, ex);
            return null;
        }
        catch (Exception ex) {
            connection.handleServiceException(listener, com.android.billingclient.api.b.h, zzjd.ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION, ex);
            return null;
        }
        // Reached only after the service call returns; the result is built from two values zzc
        // reads out of the returned bundle and goes to the listener whatever it holds.
        final com.android.billingclient.api.a result = com.android.billingclient.api.b.a(zzc.zzb(zzd, "BillingClient"), zzc.zzk(zzd, "BillingClient"));
        ((AcknowledgeResponseHandler) listener).onAcknowledgePurchaseResponse(result);
        return null;
    }
}
