/*
 * Creates, without throwing, a Throwable that carries the message and a stack trace cut to start
 * further up the call chain.
 */
package unnamed;

public class ExceptionFactory {
    /**
     * The method drops methodsToSkip plus 3 leading frames; e.g. methodsToSkip 1 drops the first 4
     * entries. A trace no longer than that count is kept whole.
     */
    public static Throwable createTrimmedThrowable(int methodsToSkip, String message) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        Throwable throwable = new Throwable(message);
        int methodsToSkipIncludingThis = methodsToSkip + 3;
        if (stackTrace != null && stackTrace.length > methodsToSkipIncludingThis) {
            StackTraceElement[] stack = new StackTraceElement[stackTrace.length - methodsToSkipIncludingThis];
            System.arraycopy(stackTrace, methodsToSkipIncludingThis, stack, 0, stack.length);
            stackTrace = stack;
        }
        throwable.setStackTrace(stackTrace);
        return throwable;
    }
}
