/*
 * Service host contract with a companion holding an identity function and a lazy, process-wide
 * ServiceBackend. The backend is created at most once under ServiceBackend.lock from the
 * application context.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

public interface ServiceHost {
	Companion COMPANION = Companion.INSTANCE;

	void attach(Attachment attachment);

	Tasks.Pending getFuture();

	final class Companion {

		public static final Companion INSTANCE = new Companion();

		public static final ProviderIdentity identity = ProviderIdentity.INSTANCE;

		public static ServiceBackend getInstance(Context context) {
			// The unlocked check skips locking once the instance exists; the second check under
			// the lock keeps two racing threads from both creating it.
			if (ServiceBackend.instance == null) {
				ReentrantLock lock = ServiceBackend.lock;
				lock.lock();
				try {
					if (ServiceBackend.instance == null) {
						// The backend keeps the application context, not the caller's context.
						Context applicationContext = context.getApplicationContext();
						ServiceConnector connector = ServiceBackend.Factory.create(applicationContext);
						ServiceBackend.instance = new ServiceBackend(applicationContext, connector);
					}
				} finally {
					lock.unlock();
				}
			}
			return ServiceBackend.instance;
		}
	}
}
