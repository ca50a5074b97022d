package unnamed;

import android.os.Looper;
import android.os.MessageQueue;

/**
 * Gives each service an idle handler on the main thread's message queue: the service's onIdle
 * runs whenever the queue is idle, until it returns false.
 */
public class IdleServiceManager implements Resolver {
    public static final Logger LOG = LogFactory.getLogger("IdleServiceManager");
    public final MessageQueue messageQueue = Looper.getMainLooper().getQueue();

    @Override
    public final IdleService resolve(Nameable service) {
        return new Handler(this, service);
    }

    public static final class Handler implements IdleService, MessageQueue.IdleHandler {
        public final IdleServiceManager manager;
        public final Nameable service;
        public boolean started;

        public Handler(IdleServiceManager manager, Nameable service) {
            this.manager = manager;
            this.service = service;
        }

        @Override
        public final boolean queueIdle() {
            // Returning false removes the handler from the queue; it is added again on the next
            // start.
            boolean keep = this.service.onIdle();
            if (!keep) {
                LOG.debug(this.service.getName(), "Stopping idle service '%s'");
                this.started = false;
            }
            return keep;
        }
    }
}
