/*
 * Installs process-wide crash handling when constructed. It makes a ChainingUncaughtHandler the
 * default uncaught-exception handler, which logs crashes from other threads and passes crashes on
 * the creating thread to the handler it replaced. It also posts a d_2 task to the front of the
 * main looper and seeds the provider queue with CrashCodeResolver. CrashCodeResolver maps known
 * failures to fixed codes, and sanitizeStackTrace can put a scrubbed copy of the message at the
 * top of a root cause's stack trace.
 */
package com.zenrolio.foundation.android;

import android.os.Handler;
import android.os.Looper;
import android.os.TransactionTooLargeException;
import android.view.WindowManager;

import androidx.activity.d_2;

import analytics.EventLogger;

import errors.ErrorReporter;

import exceptions.ThrowableUnwrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ExceptionHandler {

    public ErrorCallback errorCallback;

    public EventLogger eventLogger;

    /**
     * A concurrent queue, so providers can be added and iterated from different threads without
     * locking.
     */
    public final Queue<CrashCodeProvider> crashCodeProviders = new ConcurrentLinkedQueue<>();

    public ErrorReporter errorReporter;

    public interface ErrorCallback {
    }

    public final class CrashCodeResolver implements CrashCodeProvider {
        public CrashCodeResolver() {
        }

        /**
         * Unwraps the throwable once, tests the root cause against the known patterns in order,
         * and returns the first code that matches, or null. Example: a SecurityException whose
         * message contains android.permission.WAKE_LOCK yields RD-394.
         */
        @Override // com.zenrolio.foundation.android.CrashCodeProvider
        public final String getCrashCode(Throwable throwable) {
            Throwable rootCause = ThrowableUnwrapper.unwrap(throwable);
            if ((rootCause instanceof SecurityException) && rootCause.getMessage() != null && rootCause.getMessage().contains("android.permission.WAKE_LOCK")) {
                return "RD-394";
            }
            if ((rootCause instanceof IllegalStateException) && rootCause.getMessage() != null && rootCause.getMessage().contains("IAB helper is not set up")) {
                return "RD-452";
            }
            // This check matches on the top stack frame's class and method names rather than on
            // the message.
            if ((rootCause instanceof NullPointerException) && rootCause.getStackTrace()[0].getClassName().contains("PhysicalDisplayAndroid") && rootCause.getStackTrace()[0].getMethodName().contains("updateFromDisplay")) {
                return "ACP-782";
            }
            if ((rootCause instanceof NullPointerException) && rootCause.getMessage() != null && rootCause.getMessage().contains("com.syrodex.sdk.AdState$AdStateRO.isAdInterstitial()")) {
                return "RD-544";
            }
            if ((rootCause instanceof WindowManager.BadTokenException) && rootCause.getMessage() != null && rootCause.getMessage().contains("Unable to add window -- token android.os.BinderProxy")) {
                return "RD-532";
            }
            // This case shares its code with the BadTokenException case above, so the two failures
            // cannot be told apart by code.
            if ((rootCause instanceof TransactionTooLargeException) && rootCause.getMessage() != null && rootCause.getMessage().contains("data parcel size")) {
                return "RD-532";
            }
            // Unlike the other checks, this one tests the throwable itself and not its root cause.
            // An IllegalArgumentException wrapped inside another exception therefore does not
            // match.
            if ((throwable instanceof IllegalArgumentException) && throwable.getMessage() != null && throwable.getMessage().contains("pointerIndex out of range")) {
                return "CU-418";
            }
            if ((rootCause instanceof NullPointerException) && rootCause.getStackTrace()[0].getClassName().contains("AnimatorSet") && rootCause.getStackTrace()[0].getMethodName().contains("start")) {
                return "CU-1459";
            }
            if ((rootCause instanceof ClassNotFoundException) && rootCause.getMessage() != null && rootCause.getMessage().contains("Didn't find class") && rootCause.getMessage().contains("GeoIpCheckRequestService")) {
                return "RD-973";
            }
            return null;
        }
    }

    public ExceptionHandler(ErrorReporter errorReporter, EventLogger eventLogger) {
        this.errorReporter = errorReporter;
        this.eventLogger = eventLogger;
        // The handler object is built before this call runs, so it captures the old default
        // handler and the constructing thread as its owner.
        Thread.setDefaultUncaughtExceptionHandler(new ChainingUncaughtHandler());
        // postAtFrontOfQueue makes the main thread run the d_2 task ahead of every message already
        // queued.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new d_2(this, 2));
        this.crashCodeProviders.add(new CrashCodeResolver());
    }

    // Once a framework frame has been passed and an ExceptionHandler frame follows,
    // a "Message" frame with the sanitized message is put on top of the root cause's stack trace.
    public static Throwable sanitizeStackTrace(Throwable throwable) {
        // Only the root cause's trace is changed, and the throwable passed in is returned. If no
        // ExceptionHandler frame follows a framework frame, nothing is altered.
        Throwable rootCause = ThrowableUnwrapper.unwrap(throwable);
        ArrayList<StackTraceElement> elements = new ArrayList<>(Arrays.asList(rootCause.getStackTrace()));
        boolean passedFrameworkFrame = false;
        for (StackTraceElement element : elements) {
            String className = element.getClassName();
            // Frames from the com.android., android. and java. packages count as framework frames.
            if (className.startsWith("com.android.") || className.startsWith("android.") || className.startsWith("java.")) {
                passedFrameworkFrame = true;
                continue;
            }
            if (!passedFrameworkFrame || !className.contains("ExceptionHandler")) {
                continue;
            }
            String rootMessage = rootCause.getMessage();
            // The root cause's message is preferred. If it is null or empty, the outer throwable's
            // message is used.
            Throwable messageSource = rootMessage != null && rootMessage.length() != 0 ? rootCause : throwable;
            String message = messageSource.getMessage();
            String fileName = ExceptionHandler.class.getName() + ".java";
            // Example: "View@1a2b3c took 250 ms" becomes "View took X ms". Hex after @ is stripped
            // first so its digits are not turned into X, and each run of digits collapses to a
            // single X. A null message becomes "".
            String sanitizedMessage = message != null
                    ? message.replaceAll("@[0-9a-fA-F]+", "").replaceAll("\\d+", "X").replaceAll("UidRecord ?\\{.+?\\}", "UidRecord{*removed*}")
                    : "";
            // The fake frame uses "Message" as its class and the sanitized text as its method, so
            // the text shows first in a printed trace. Line -1 means no line number is shown.
            elements.add(0, new StackTraceElement("Message", sanitizedMessage, fileName, -1));
            rootCause.setStackTrace(elements.toArray(new StackTraceElement[elements.size()]));
            // The break ensures at most one frame is inserted. It also stops iterating a list that
            // was just modified, which the for-each loop would otherwise reject with a
            // ConcurrentModificationException.
            break;
        }
        return throwable;
    }

    // Exceptions of other threads are only logged; those of the creating thread go to the previous handler.
    public final class ChainingUncaughtHandler implements Thread.UncaughtExceptionHandler {

        public final Thread ownerThread = Thread.currentThread();

        public final Thread.UncaughtExceptionHandler previousHandler;

        public ChainingUncaughtHandler() {
            this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        @Override // java.lang.Thread.UncaughtExceptionHandler
        public final void uncaughtException(Thread thread, Throwable throwable) {
            if (thread != this.ownerThread) {
                EventLogger logger = ExceptionHandler.this.eventLogger;
                // With no logger, the exception from another thread is not logged or passed on
                // anywhere.
                if (logger != null) {
                    logger.logEvent("Task", "UncaughtException");
                    ExceptionHandler.this.eventLogger.logException(throwable);
                    return;
                }
                return;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
            // If no default handler existed before, a crash on the owner thread is not passed on
            // anywhere.
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(thread, throwable);
            }
        }
    }

    /**
     * With a null reporter and logger, exceptions from other threads are dropped without being
     * logged.
     */
    public ExceptionHandler() {
        this(null, null);
    }
}
