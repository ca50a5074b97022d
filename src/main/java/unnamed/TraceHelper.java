/*
 * Static pass-throughs to android.os.Trace. setCounter takes the value first and hands it on in
 * Trace's name-then-value order.
 */
package unnamed;

import android.os.Trace;

public final class TraceHelper {

    static public boolean isEnabled() {
        return Trace.isEnabled();
    }

    static public void setCounter(int counterValue, String counterName) {
        Trace.setCounter(counterName, counterValue);
    }
}
