/*
 * Contract for a startable, cancellable unit with handler registration and child attachment; the
 * nested a exposes one shared nh0.b instance typed to n32.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface n32 extends nh0.a {
    boolean a();

    ov0 a0(ji1<? super Throwable, oz3> handler);

    void b(CancellationException cause);

    a80 g(y32 child);

    boolean isCancelled();

    ov0 n(boolean onCancelling, boolean invokeImmediately, t32 handler);

    CancellationException q();

    boolean start();

    final class a implements nh0.b<n32> {
        public static final n32.a a = new n32.a();
    }
}
