/*
 * Three-argument callback that ignores its arguments, stores the locked state's token as the mutex
 * owner through the OWNER field updater, then calls releaseOwner with that same token.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ResetStateAction implements Function3 {
    public ResetStateAction(Mutex mutex, Mutex.Locked locked) {
        this.owner = mutex;
        this.state = locked;
    }

    @Override
    public final Object invoke(Object cause, Object unit, Object context) {
        AtomicReferenceFieldUpdater updater = Mutex.OWNER;
        Object token = this.state.token;
        Mutex mutex = this.owner;
        // Owner is written before releaseOwner so the release runs with this token already
        // recorded as owner.
        updater.set(mutex, token);
        mutex.releaseOwner(token);
        return Unit.INSTANCE;
    }

    public final Mutex owner;
    public final Mutex.Locked state;
}
