/*
 * Captures a component name and a binder so that a later run() passes them to the listener's
 * onServiceConnected; because it is a Runnable, the call can be handed to anything that runs
 * Runnables.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceConnectionCallback implements Runnable {

    public final ServiceListener listener;
    public final ComponentName componentName;
    public final IBinder binder;

    public ServiceConnectionCallback(ServiceListener listener, ComponentName componentName, IBinder binder) {
        this.listener = listener;
        this.componentName = componentName;
        this.binder = binder;
    }

    @Override
    public final void run() {
        listener.onServiceConnected(componentName, binder);
    }
}
