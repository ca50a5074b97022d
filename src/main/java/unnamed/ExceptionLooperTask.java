package unnamed;

import android.os.Looper;

import com.zenrolio.foundation.android.ZenrolioExceptionHandler;

import java.util.Iterator;

/**
 * kind 0 guards the main looper; any other kind starts the purchase setup job.
 */
public final class ExceptionLooperTask implements Runnable {
	public final int kind;
	public final Object target;

    public ExceptionLooperTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
	public final void run() {
		switch (kind) {
			case 0:
				ZenrolioExceptionHandler handler = (ZenrolioExceptionHandler) target;
				handler.mainLooperGuarded = true;
				// Re-entering Looper.loop after a handled exception keeps the main thread serving
				// messages.
				while (true) {
                    try {
						Looper.loop();
					} catch (Throwable exception) {
						Thread thread = Thread.currentThread();
						Iterator it = handler.filters.iterator();
						String reason = null;
						// Ask each filter whether it recognises the exception
						while (true) {
							if (it.hasNext()) {
								ExceptionFilter filter = (ExceptionFilter) it.next();
								// A filter that throws counts as no match. The first non-null
								// reason wins.
								try {
									reason = filter.match(exception);
									if (reason == null) continue;
								} catch (Throwable filterError) {
									continue;
								}

								break;
							}
							break;
						}
						// If no filter matched, the exception is flagged in preferences, logged,
						// stored and rethrown out of the loop. A failure while saving the flag is
						// ignored so it cannot hide the original exception.
						if (reason == null) {
							try {
								CrashState state = handler.crashState;
								if (state != null) {
									PreferenceStore store = state.preferences;
									state.settings.getClass();
									store.putBoolean2("application.exception_thrown", true);
								}
							} catch (Throwable ignored) {
							}

							ZenrolioExceptionHandler.logException(exception);
							handler.uncaughtException = exception;
							throw exception;
						}

                        handler.reportHandled(reason, exception, "main_looper", thread);
                    }
				}
			default:
				GooglePlayInAppPurchaseClient client = (GooglePlayInAppPurchaseClient) target;
				boolean acknowledgeEnabled = GooglePlayInAppPurchaseClient.AcknowledgeEnabled;
				client.startSetupPurchaseJob();
				return;
		}
	}
}
