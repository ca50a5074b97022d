/*
 * Turns a connected Custom Tabs service into a session object for subclasses. An application
 * context must be set before the connection arrives; without one an error is reported and the
 * subclass is not called. Otherwise it uses the in-process service when the binder offers one,
 * else a proxy around the binder, and passes it with the component name to
 * onCustomTabsServiceConnected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsConnection implements ServiceConnection {

    private Context mApplicationContext;

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (mApplicationContext == null) {
            ErrorReporter.report("Custom Tabs Service connected before an applicationcontext has been provided.");
            return;
        }
        int transactionId = ICustomTabsService.Stub.transactionId;
        ICustomTabsService service;
        // A null binder still reaches the subclass, as a wrapper holding a null service.
        if (iBinder == null) {
            service = null;
        } else {
            // Use the local implementation when in-process, otherwise wrap the remote binder
            IInterface localInterface = iBinder.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof ICustomTabsService) {
                service = (ICustomTabsService) localInterface;
            } else {
                ICustomTabsService.Stub.Proxy proxy = new ICustomTabsService.Stub.Proxy();
                proxy.remote = iBinder;
                service = proxy;
            }
        }
        onCustomTabsServiceConnected(
                componentName,
                new CustomTabsSessionWrapper(service, componentName));
    }

    public void setApplicationContext(Context context) {
        mApplicationContext = context;
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, ComponentBinding client);
}
