/*
 * Scoped coroutine that cancels itself with a TimeoutCancellationException when run. The message
 * comes from the dispatcher's own timeout diagnostics when it offers them, and otherwise from a
 * generic text. When the context holds a coroutine name, the message is prefixed with that name.
 */
package unnamed;

import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutCoroutine<U, T extends U> extends ScopeCoroutine<T> implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, Continuation<? super U> completion) {
        super(completion.getContext(), completion);
        this.timeMillis = timeMillis;
    }

    @Override
    public String nameString() {
        // The limit is added to the debug name, as in "(timeMillis=500)" for a 500 ms limit.
        return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public void run() {
        ContextChain context = this.context;
        Delay delay = CoroutineDelays.getDelayContext(context);
        CoroutineNameElement nameElement = (CoroutineNameElement) context.get(CoroutineNameElement.Key);
        String coroutineName = nameElement != null ? nameElement.name : null;
        DelayWithTimeoutDiagnostics diagnostics = delay instanceof DelayWithTimeoutDiagnostics ? (DelayWithTimeoutDiagnostics) delay : null;
        // Prefer the dispatcher's own diagnostic message, fall back to a generic one.
        String message = null;
        // Only a delay that implements the diagnostics interface can supply a message; a null
        // message falls back to the generic text.
        if (diagnostics != null) {
            DurationKt.toDuration(this.timeMillis, DurationUnit.MILLISECONDS);
            message = diagnostics.timeoutMessage();
        }
        if (message == null) {
            message = "Timed out waiting for " + this.timeMillis + " ms";
        }
        if (coroutineName != null) {
            StringBuilder builder = StringBuilders.create("Coroutine \"", coroutineName, "\" ");
            // The empty check keeps charAt from failing. Example: a coroutine named load with the
            // generic text for 500 ms gives: Coroutine "load" timed out waiting for 500 ms.
            if (message.length() > 0) {
                message = Character.toLowerCase(message.charAt(0)) + message.substring(1);
            }
            message = builder.append(message).toString();
        }
        cancelCoroutine(new TimeoutCancellationException(message, this));
    }
}
