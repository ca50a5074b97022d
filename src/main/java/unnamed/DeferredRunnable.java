/*
 * Runnable carrying one of two deferred calls, chosen by which constructor built it and recorded
 * in kind. Kind 0 holds two fragment operations, a flag and a TransitionState and, when run,
 * applies a transition between the operations' c_3 values; kind 1 holds a string, a flag and two
 * other objects and passes them to a static call.
 */
package unnamed;

import com.inmobi.media.L1;
import com.inmobi.media.N4;

public final class DeferredRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object extra;

    public DeferredRunnable(androidx.fragment.app.r.c firstArg, androidx.fragment.app.r.c secondArg, boolean flag,
            TransitionState extra) {
        this.kind = 0;
        first = firstArg;
        second = secondArg;
        this.flag = flag;
        this.extra = extra;
    }

    public DeferredRunnable(String firstArg, boolean flag, N4 secondArg, L1 extra) {
        this.kind = 1;
        first = firstArg;
        this.flag = flag;
        second = secondArg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        TransitionState state;
        // Any kind other than 0 takes the second path, so its casts assume the kind-1 constructor
        // was used.
        switch (this.kind) {
            case 0:
                androidx.fragment.app.r.c firstOperation = (androidx.fragment.app.r.c) first;
                androidx.fragment.app.r.c secondOperation = (androidx.fragment.app.r.c) second;
                state = (TransitionState) extra;
                int ignored = androidx.fragment.app.c.g;
                TransitionHelper.applyTransition(firstOperation.c_3, secondOperation.c_3, this.flag, state);
                return;
            default:
                com.inmobi.media.h2.a((String) first, this.flag, (N4) second, (L1) extra);
                return;
        }
    }

}
