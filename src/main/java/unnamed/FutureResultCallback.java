/*
 * Adapts a success/failure callback to a completer: success completes it with a copy of the list,
 * a timeout completes it exceptionally, and any other failure completes it with an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

public final class FutureResultCallback implements ResultCallback2 {
    public final CaptureCallbacks.Completer completer;

    public FutureResultCallback(CaptureCallbacks.Completer completer) {
        this.completer = completer;
    }

    @Override // unnamed.ResultCallback2
    public final void onFailure(Throwable th) {
        boolean z = th instanceof TimeoutException;
        CaptureCallbacks.Completer completer = this.completer;
        if (z) {
            completer.setException(th);
        } else {
            // Non-timeout failures are swallowed here; the waiting side sees an empty result.
            completer.set(Collections.emptyList());
        }
    }

    @Override // unnamed.ResultCallback2
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // Throws NullPointerException on a null list before any copy is made.
        list.getClass();
        ArrayList arrayList = new ArrayList(list);
        completer.set(arrayList);
    }
}
