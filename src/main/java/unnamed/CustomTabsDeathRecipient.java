/*
 * Cleans up when a client binder of a CustomTabsService dies. It takes the callback from the
 * session request and looks up that callback's binder in the service's map a. It then unlinks the
 * death recipient stored there and removes the entry.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsService$a;

import java.util.NoSuchElementException;

public final class CustomTabsDeathRecipient implements IBinder.DeathRecipient {
    public final CustomTabsService$a connection;
    public final SessionRequest callbackHolder;

    public CustomTabsDeathRecipient(CustomTabsService$a connection, SessionRequest callbackHolder) {
        this.connection = connection;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void binderDied() {
        CustomTabsService$a connection = this.connection;
        SessionRequest callbackHolder = this.callbackHolder;
        CustomTabsService service = connection.this$0;
        try {
            // Locking the map itself makes the lookup, unlink and remove atomic with respect to
            // other code that synchronizes on the same map.
            synchronized (service.a) {
                IInterface callback = callbackHolder.callback;
                // A null callback or binder leaves the map untouched.
                IBinder asBinder = callback == null ? null : callback.asBinder();
                if (asBinder != null) {
                    // unlinkToDeath throws NoSuchElementException when that recipient is not
                    // linked. The catch below swallows it, so in that case the remove is skipped
                    // too.
                    asBinder.unlinkToDeath(service.a.get(asBinder), 0);
                    service.a.remove(asBinder);
                }
            }
        } catch (NoSuchElementException ignored) {
        }
    }
}
