/*
 * Wraps one deferred call to N3.a as a Runnable, passing the stored target, a null second argument
 * and the stored boolean.
 */
package unnamed;

import com.inmobi.media.N3;

public final class DelayedClearTask implements Runnable {

    public final N3 target;
    public final boolean clearAll;

    public DelayedClearTask(N3 media, boolean clear) {
        target = media;
        clearAll = clear;
    }

    @Override
    public final void run() {
        boolean clear = this.clearAll;
        N3.a(target, null, clear);
    }
}
