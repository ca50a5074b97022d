/*
 * Kind 0 keeps the main looper running and swallows the exceptions that a registered filter
 * claims. Each throwable from Looper.loop is offered to the handler's filters in order. A claimed
 * exception is reported as ignored, and the loop starts again. An unclaimed one is recorded and
 * rethrown. Any other kind does nothing.
 */
package unnamed;

import android.os.Looper;

import com.zenrolio.foundation.android.ZenrolioExceptionHandler;

import java.util.Iterator;

/**
 * kind 0 guards the main looper.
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
				handler.stackCheckEnabled = true;
				// Calling Looper.loop again after an ignored exception keeps the main looper
				// processing messages.
				while (true) {
                    try {
						Looper.loop();
					} catch (Throwable exception) {
						Thread thread = Thread.currentThread();
						Iterator it = handler.filters.iterator();
						String reason = null;
						// Ask each filter whether it recognises the exception
						while (true) {
							// The first filter that returns a non-null reason wins. Filters that
							// return null or throw are skipped.
							if (it.hasNext()) {
								ExceptionClassifier filter = (ExceptionClassifier) it.next();
								try {
									reason = filter.classify(exception);
									if (reason == null) continue;
								} catch (Throwable filterError) {
									continue;
								}

								break;
							}
							break;
						}
						// When no filter claims the exception, the crash flag is stored and a
						// message frame is attached. The exception is then kept as lastException
						// and rethrown, which ends this loop.
						if (reason == null) {
							try {
								StartupController state = handler.startupController;
								// Failures while storing the flag are swallowed, so the original
								// exception is still rethrown.
								if (state != null) {
									PreferenceStore2 store = state.preferences;
									store.putBoolean("application.exception_thrown", true);
								}
							} catch (Throwable ignored) {
							}

							ZenrolioExceptionHandler.addMessageFrame(exception);
							handler.lastException = exception;
							throw exception;
						}

                        handler.reportIgnored(reason, exception, "main_looper", thread);
                    }
				}
		}
	}
}
