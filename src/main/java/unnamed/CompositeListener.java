/*
 * Passes each capture callback, with the same arguments, to a fixed list of listeners, in the
 * order they came in the constructor's list. NoOpCaptureListener entries are left out when the
 * list is built, so they are never called. The listeners are copied into a list of the class's
 * own, so later changes to the caller's list do not change who is notified.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeListener extends CaptureListener {
    public final ArrayList listeners;

    public CompositeListener(List<CaptureListener> list) {
        ArrayList kept = new ArrayList();
        this.listeners = kept;
        for (CaptureListener listener : list) {
            // Filtering once here keeps the per-callback loops free of no-op calls.
            if (!(listener instanceof NoOpCaptureListener)) {
                kept.add(listener);
            }
        }
    }

    @Override
    public final void onCancelled(int i) {
        // A listener that throws stops the loop, so listeners after it in the list are not
        // notified of that event.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((CaptureListener) it.next()).onCancelled(i);
        }
    }

    @Override
    public final void onCompleted(int i, CaptureResultInfo result) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((CaptureListener) it.next()).onCompleted(i, result);
        }
    }

    @Override
    public final void onFailed(int i, CaptureFailureInfo failure) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((CaptureListener) it.next()).onFailed(i, failure);
        }
    }

    @Override
    public final void onStarted(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((CaptureListener) it.next()).onStarted(i);
        }
    }
}
