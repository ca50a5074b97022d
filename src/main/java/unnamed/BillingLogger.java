/*
 * Sends billing log records through a data transport. While loggingDisabled is set, each record is
 * dropped with a warning. Any Throwable from the send is caught and logged, so it does not reach
 * the caller.
 */
package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzkh;

public final class BillingLogger {
    public boolean loggingDisabled;
    public Transport transport;

    public final void log(zzkh billingLog) {
        if (this.loggingDisabled) {
            zzc.zzo("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            this.transport.send(Event.ofData(billingLog));
        } catch (Throwable unused) {
            zzc.zzo("BillingLogger", "logging failed.");
        }
    }
}
