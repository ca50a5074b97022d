/*
 * Packs a call and its two arguments into a Runnable so it can run later on whatever thread
 * executes it. run casts first and second to the types the chosen action needs and makes that one
 * call.
 */
package app.dispatch;

import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

import com.applovin.exoplayer2.b.g_2;
import com.inmobi.media.af_2;
import com.inmobi.media.av;
import com.inmobi.media.ii_2;
import com.inmobi.media.q_2;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.util.Map;

/**
 * Runs one of several deferred calls, selected by {@code action}, on the two stored objects.
 */
public final class DeferredCallRunnable implements Runnable {

    /**
     * Cases 0 to 5 have their own branch, and any other value takes the default. That includes the
     * 6 set by the two-argument constructor.
     */
    public final int action;

    /**
     * The type depends on action and is only checked when run casts it, so a wrong pairing fails
     * there with a ClassCastException.
     */
    public final Object first;

    public final Object second;

    public DeferredCallRunnable(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0:
                String violationMessage = (String) first;
                Violation violation = (Violation) second;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + violationMessage, violation);
                // The violation is logged first and then thrown out of run, so it propagates out
                // of whatever thread executes this runnable.
                throw violation;
            case 1:
                g_2.a_2.d((g_2.a_2) first, (Exception) second);
                return;
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.f((com.applovin.exoplayer2.d.g_2.a_2) first, (com.applovin.exoplayer2.d.g_2) second);
                return;
            case 3:
                af_2.n((af_2) first, (q_2) second);
                return;
            case 4:
                av.q((av) first, (ii_2) second);
                return;
            case 5:
                av.n((av) first, (Map) second);
                return;
            default:
                ShowOperationState.b((ShowOperationState) second, (String) first);
                return;
        }
    }

    /**
     * The message goes into first and the state into second, the reverse of the argument order,
     * because the default branch reads them that way.
     */
    public DeferredCallRunnable(ShowOperationState showOperationState, String message) {
        this.action = 6;
        this.second = showOperationState;
        this.first = message;
    }
}
