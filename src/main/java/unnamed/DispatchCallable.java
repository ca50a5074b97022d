/*
 * Callable that runs one of two fixed calls on a stored target, chosen by an integer selector set
 * at construction.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class DispatchCallable implements Callable {
    public final int selector;
    public final Object target;

    public DispatchCallable(Object objectToInvoke, int i) {
        this.selector = i;
        target = objectToInvoke;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        // Selector 0 casts the target to DefaultHeartBeatController. Every other value, negatives
        // included, casts it to RemoteConfigComponent, so a target of the wrong type throws
        // ClassCastException when called.
        switch(this.selector) {
            case 0:
                return DefaultHeartBeatController.a((DefaultHeartBeatController) this.target);
            default:
                return ((RemoteConfigComponent) this.target).getDefault();
        }
    }
}
