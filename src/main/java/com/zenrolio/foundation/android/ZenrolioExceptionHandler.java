package com.zenrolio.foundation.android;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.TransactionTooLargeException;
import android.view.WindowManager;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import unnamed.Analytics;
import unnamed.ErrorLog;
import unnamed.ErrorReporter;
import unnamed.ExceptionClassifier;
import unnamed.ExceptionLooperTask;
import unnamed.StartupController;
import unnamed.ThrowableUtil;

/**
 * Unified exception handling.
 * Handles uncaught exceptions from all threads, including the main thread crashes
 * discovered via stack trace inspection.
 */
public class ZenrolioExceptionHandler {

    // Max length of a sanitized message
    private static final int MAX_MESSAGE_LENGTH = 512;

    // Patterns for message sanitization to reduce message diversity
    public static final Pattern uidRecordPattern = Pattern.compile("UidRecord ?\\{.+?\\}");
    /**
     * sanitizeMessage applies these patterns in a fixed order, which is documented there.
     */
    public static final Pattern uuidPattern = Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");
    public static final Pattern hexNumberPattern = Pattern.compile("0[xX][0-9a-fA-F]+");
    public static final Pattern addressPattern = Pattern.compile("@[0-9a-fA-F]+");
    /**
     * Runs of 8 or more hex characters between word boundaries that contain at least one digit. A
     * run of letters only, such as "facadeface", is kept.
     */
    public static final Pattern hashPattern = Pattern.compile("\\b(?=[0-9a-fA-F]*\\d)[0-9a-fA-F]{8,}\\b");
    public static final Pattern digitsPattern = Pattern.compile("\\d+");

    // Class name prefixes of platform and library code.
    // Used to determine if a stack trace contains app code frames
    // above the Looper.
    public static final String[] ignoredPackagePrefixes = {
            // Java
            "java.",
            "javax.",
            "jdk.",
            "sun.",
            // Android ART / platform internals
            "libcore.",
            "dalvik.",
            // Android framework
            "android.",
            "com.android.",
            // Apache Harmony
            "org.apache.harmony.",
            // Kotlin
            "kotlin.",
            "kotlinx.",
    };

    // Set while the previous handler runs on this thread, so re-entrant calls skip our own handling.
    public static final ThreadLocal<Boolean> inUncaughtHandler = new ThreadLocal<>();

    // Dependencies
    public volatile Analytics analytics;
    public volatile StartupController startupController;
    public volatile ErrorReporter reporter;
    public volatile ErrorLog exceptionCallback;

    // State
    public volatile boolean stackCheckEnabled;
    /**
     * Consulted in insertion order, and the first non-null classification wins. Iteration
     * tolerates concurrent add() calls.
     */
    public final ConcurrentLinkedQueue<ExceptionClassifier> filters = new ConcurrentLinkedQueue<>();
    public final AtomicInteger ignoredCount = new AtomicInteger();
    /**
     * Compared by identity, to skip classifying and re-marking a throwable that has already been
     * seen.
     */
    public volatile Throwable lastException;

    public ZenrolioExceptionHandler() {
        // Intercept uncaught exceptions before the previous default handler
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler());

        // Queued ahead of any main-thread messages already pending.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(
                new ExceptionLooperTask(this, 0));

        /* Add built-in filters */
        filters.add(new KnownErrorClassifier());
    }

    /**
     * Adds a synthetic first stack frame carrying the sanitized exception message to the root cause,
     * unless it already has one or its stack trace contains app frames.
     */
    public static void addMessageFrame(Throwable throwable) {
        try {
            Throwable root = ThrowableUtil.getRootCause(throwable);

            StackTraceElement[] original = root.getStackTrace();
            // Nothing to prepend to an empty trace. This also keeps original[0] valid below.
            if (original.length == 0)
                return;

            // Skip if a message frame is already present or the stack contains app frames
            StackTraceElement topElement = original[0];
            // && binds tighter than ||. An existing "Message" frame at line -1 makes repeated
            // calls no-ops. reportIgnored and uncaughtException can both reach this method for the
            // same throwable.
            if ("Message".equals(topElement.getClassName()) && topElement.getLineNumber() == -1
                    || hasNonSystemFrame(original))
                return;

            // Craft a message frame repeating the exception's message
            String message = root.getMessage();
            if (message == null || message.isEmpty())
                message = throwable.getMessage();
            StackTraceElement[] updated = new StackTraceElement[original.length + 1];
            // The sanitized message goes into the method-name slot, so it shows in the top frame
            // of the report.
            updated[0] = new StackTraceElement(
                    "Message",
                    sanitizeMessage(message),
                    ZenrolioExceptionHandler.class.getName() + ".java",
                    -1);
            System.arraycopy(original, 0, updated, 1, original.length);
            // Mutates the root cause in place. The catch ensures a failure here never escapes to
            // the caller.
            root.setStackTrace(updated);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Checks for any app code frames in the stack trace.
     * Only checks frames above the Looper loop() — all lower frames are infrastructure.
     */
    public static boolean hasNonSystemFrame(StackTraceElement[] stackTrace) {
        // First find the bottom boundary: everything at or below the Looper loop()
        // call is infrastructure, not app code
        int userFrameCount = stackTrace.length;
        // Only frames before the first Looper.loop or loopOnce frame are examined. If there is
        // none, the whole trace is.
        for (int i = 0; i < stackTrace.length; i++) {
            StackTraceElement frame = stackTrace[i];
            if ("android.os.Looper".equals(frame.getClassName())
                    && ("loop".equals(frame.getMethodName())
                    || "loopOnce".equals(frame.getMethodName()))) {
                userFrameCount = i;
                break;
            }
        }

        // Check if any frame above the Looper belongs to the app
        for (int i = 0; i < userFrameCount; i++) {
            String className = stackTrace[i].getClassName();
            boolean ignored = false;
            for (String prefix : ignoredPackagePrefixes) {
                // The prefixes end with a dot, so "androidx.core..." does not match "android." and
                // counts as an app frame.
                if (className.startsWith(prefix)) {
                    ignored = true;
                    break;
                }
            }
            if (!ignored) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces randomized substrings so similar errors group under the same message.
     * Truncates to {@link #MAX_MESSAGE_LENGTH} characters.
     */
    public static String sanitizeMessage(String message) {
        if (message == null) {
            return "";
        }
        String result = message;
        // Order matters. UUIDs and UidRecord blocks are replaced before the hex, hash and digit
        // patterns could split them, and digits go last. For example, "Task 0x1F at @7f3a 42"
        // becomes "Task <hex> at  X".
        result = uidRecordPattern.matcher(result).replaceAll("UidRecord{*removed*}");
        result = uuidPattern.matcher(result).replaceAll("<uuid>");
        result = hexNumberPattern.matcher(result).replaceAll("<hex>");
        result = addressPattern.matcher(result).replaceAll("");
        result = hashPattern.matcher(result).replaceAll("<hex>");
        result = digitsPattern.matcher(result).replaceAll("X");

        // Truncate long messages
        if (result.length() > MAX_MESSAGE_LENGTH) {
            return result.substring(0, MAX_MESSAGE_LENGTH);
        }
        return result;
    }

    /**
     * Logs the ignored exception and reports it as a silent (non-fatal) exception to the crash reporter.
     */
    public final void reportIgnored(String classifier, Throwable throwable, String source, Thread thread) {
        // Counted even when no reporter is set, so ignored_count reflects every ignored exception.
        int count = ignoredCount.incrementAndGet();
        ErrorReporter r = reporter;
        if (r != null) {
            try {
                String message = "Exception ignored: " + classifier
                        + " (" + throwable.getClass().getName() + ", " + source + ")";
                r.log(message);

                // LinkedHashMap keeps the attributes in insertion order.
                AbstractMap<String, String> attributes = new LinkedHashMap<>();
                attributes.put("ignored_by", classifier);
                attributes.put("ignored_source", source);
                attributes.put("ignored_thread", thread.getName());
                attributes.put("ignored_count", String.valueOf(count));

                // The frame is added before reportException, so the report includes the message.
                addMessageFrame(throwable);
                r.reportException(throwable, attributes);
            } catch (Throwable ignored) {
            }
        }

        // Exit the process for ACP-668 when a callback is set
        if (exceptionCallback != null) {
            try {
                // The process exits only when a callback is set and the classifier matches, after
                // reporting has been attempted. The callback itself is not invoked here.
                if ("ACP-668".equals(classifier)) {
                    System.exit(0);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Handles uncaught exceptions from all threads.
     * <p>
     * For background threads: reports non-fatal only, never crashes the app.
     * For the main thread: when the stack check is enabled and Thread.dispatchUncaughtException
     * is not in the current call stack, a classified exception is reported as non-fatal and swallowed.
     * Otherwise the exception is marked and passed on to the previous handler.
     */
    public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

        public final Thread mainThread;
        public final Thread.UncaughtExceptionHandler previousHandler;

        public UncaughtHandler() {
            Looper mainLooper = Looper.getMainLooper();
            // Falls back to the current thread when no main looper exists.
            mainThread = mainLooper != null ? mainLooper.getThread() : Thread.currentThread();
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        @Override
        public final void uncaughtException(Thread thread, Throwable throwable) {
            // Re-entrant calls made while the previous handler runs on this thread skip straight
            // to delegation.
            if (!Boolean.TRUE.equals(inUncaughtHandler.get())) {
                if (thread == mainThread) {
                    try {
                        if (stackCheckEnabled && throwable != lastException) {
                            // Captures the current call stack. An exception is swallowed only when
                            // Thread.dispatchUncaughtException is absent from it.
                            StackTraceElement[] callingStack = new Throwable().getStackTrace();
                            boolean dispatched = false;
                            for (StackTraceElement stack : callingStack) {
                                if ("java.lang.Thread".equals(stack.getClassName())
                                        && "dispatchUncaughtException".equals(stack.getMethodName())) {
                                    dispatched = true;
                                    break;
                                }
                            }
                            // Classify only when not invoked from Thread.dispatchUncaughtException
                            if (!dispatched) {
                                String classifier = null;
                                Thread currentThread = Thread.currentThread();
                                for (ExceptionClassifier filter : filters) {
                                    try {
                                        String result = filter.classify(throwable);
                                        if (result != null) {
                                            classifier = result;
                                            break;
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                }
                                if (classifier != null) {
                                    reportIgnored(classifier, throwable, "main_uncaught", currentThread);
                                    // Returning here skips the previous handler, so the
                                    // main-thread exception goes no further.
                                    return;
                                }
                            }
                        }

                        // if this is the first time we've seen this exception time to process it
                        if (throwable != lastException) {
                            // Signal to the analytics this session crashed
                            try {
                                StartupController service = startupController;
                                if (service != null) {
                                    // Recorded before delegating, so the session is marked as
                                    // crashed.
                                    service.preferences.putBoolean("application.exception_thrown", true);
                                }
                            } catch (Throwable ignored) {
                            }
                            addMessageFrame(throwable);
                        }
                    } catch (Throwable ignored) {
                        // don't kill the process if our handling fails
                    }
                } else {
                    // Background thread: report as ignored and do not pass on to the previous handler
                    try {
                        String classifier = null;
                        // Background threads are always reported and never passed on. Unclassified
                        // exceptions are reported as "UncaughtException".
                        for (ExceptionClassifier filter : filters) {
                            try {
                                String result = filter.classify(throwable);
                                if (result != null) {
                                    classifier = result;
                                    break;
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        reportIgnored(classifier != null ? classifier : "UncaughtException", throwable,
                                "background_thread", thread);
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                }
            }

            // With no previous handler, an unclassified main-thread exception ends here.
            if (previousHandler != null) {
                // The prior value is restored in finally, so nested handling leaves the flag as it
                // was found.
                Boolean alreadyHandling = inUncaughtHandler.get();
                inUncaughtHandler.set(true);
                try {
                    previousHandler.uncaughtException(thread, throwable);
                } finally {
                    inUncaughtHandler.set(alreadyHandling);
                }
            }
        }
    }

    /**
     * Returns a classifier code if the exception should be ignored, or null if it should be reported normally.
     */
    public static final class KnownErrorClassifier implements ExceptionClassifier {

        @Override
        public final String classify(Throwable throwable) {
            final Throwable error = ThrowableUtil.getRootCause(throwable);
            StackTraceElement[] stackTrace = error.getStackTrace();
            // The top frame of the root cause, or null for an empty trace. The frame checks below
            // test for null.
            final StackTraceElement lastElement = stackTrace.length > 0 ? stackTrace[0] : null;

            if (error instanceof IllegalStateException && error.getMessage() != null &&
                    error.getMessage().contains("SharedPreferences in credential encrypted storage")) {
                // Exits the process directly instead of returning a classifier.
                System.exit(-1);
            }

            if (error instanceof SecurityException && error.getMessage() != null) {
                if (error.getMessage().contains("android.permission.WAKE_LOCK")) {
                    return "RD-394";
                }
                if (error.getMessage().contains("android.permission.WRITE_SECURE_SETTINGS")) {
                    return "CP-2029";
                }
                if (error.getMessage().contains("Permission Denial: starting Intent")) {
                    return "RD-1910";
                }
            }
            if (error instanceof IllegalStateException && error.getMessage() != null &&
                    error.getMessage().contains("IAB helper is not set up")) {
                return "RD-452";
            }
            if (error instanceof NullPointerException && lastElement != null &&
                    lastElement.getClassName().contains("PhysicalDisplayAndroid") &&
                    lastElement.getMethodName().contains("updateFromDisplay")) {
                return "ACP-782";
            }
            if (error instanceof NullPointerException && error.getMessage() != null &&
                    error.getMessage().contains("com.syrodex.sdk.AdState$AdStateRO.isAdInterstitial()")) {
                return "RD-544";
            }
            if (error instanceof WindowManager.BadTokenException && error.getMessage() != null &&
                    error.getMessage().contains("Unable to add window -- token android.os.BinderProxy")) {
                return "RD-532";
            }
            // Shares the code "RD-532" with the BadTokenException case.
            if (error instanceof TransactionTooLargeException && error.getMessage() != null &&
                    error.getMessage().contains("data parcel size")) {
                return "RD-532";
            }
            // Tests the outer throwable, not its root cause, so only a top-level
            // IllegalArgumentException matches.
            if (throwable instanceof IllegalArgumentException && throwable.getMessage() != null &&
                    throwable.getMessage().contains("pointerIndex out of range")) {
                return "CU-418";
            }
            if (error instanceof NullPointerException && lastElement != null &&
                    lastElement.getClassName().contains("AnimatorSet") &&
                    lastElement.getMethodName().contains("start")) {
                return "CU-1459";
            }
            if (error instanceof ClassNotFoundException && error.getMessage() != null &&
                    error.getMessage().contains("Didn't find class") &&
                    error.getMessage().contains("GeoIpCheckRequestService")) {
                return "RD-973";
            }
            // Applies only on SDK levels 31 to 33.
            if ((Build.VERSION.SDK_INT == 33 || Build.VERSION.SDK_INT == 32 || Build.VERSION.SDK_INT == 31) &&
                    (error.getClass().getName().contains("CannotDeliverBroadcastException") ||
                            error.getClass().getName().contains("RemoteServiceException")) &&
                    error.getMessage() != null && error.getMessage().contains("can't deliver broadcast")) {
                return "PC-5417";
            }
            if (error instanceof IllegalArgumentException && lastElement != null &&
                    "android.view.ViewGroup".equals(lastElement.getClassName()) &&
                    "offsetRectBetweenParentAndChild".equals(lastElement.getMethodName()) &&
                    "parameter must be a descendant of this view".equals(error.getMessage())) {
                return "CU-1819";
            }
            return null;
        }
    }
}
